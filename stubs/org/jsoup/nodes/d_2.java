// Stand-in for a shrinker-renamed jsoup class: CDataNode, wrapping the served one.
package org.jsoup.nodes;

/** A CDATA section, whose text is kept as written. */
public final class d_2 extends r {
    public d_2(CDataNode node, p_2 parent) {
        super(node, parent);
    }
}
