/*
 * Receives a start event and an end event per node, each with its depth.
 */
package app.parse;

import org.jsoup.nodes.p_2;

public interface NodeVisitor {

    void onNodeStart(p_2 node, int depth);

    void onNodeEnd(p_2 node, int depth);

}
