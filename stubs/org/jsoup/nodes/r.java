// Stand-in for a shrinker-renamed jsoup class: TextNode, wrapping the served one.
package org.jsoup.nodes;

/** A text node. */
public class r extends p_2 {
    public r(TextNode node, p_2 parent) {
        super(node, parent);
    }

    /** The text as written, whitespace kept. */
    public String H() {
        return ((TextNode) node).getWholeText();
    }

    /** Whether the text so far ends in a space. */
    public static boolean K(StringBuilder accum) {
        return accum.length() != 0 && accum.charAt(accum.length() - 1) == ' ';
    }
}
