// Stand-in for a shrinker-renamed jsoup class: Element, wrapping the served one.
package org.jsoup.nodes;

/** An element; d is its tag. */
public final class j_2 extends p_2 {
    public final TagInfo d;

    public j_2(Element element, p_2 parent) {
        super(element, parent);
        this.d = new TagInfo(element.isBlock(), element.tagName());
    }

    /** Whether whitespace inside node, or up to five of its ancestors, is kept as written (pre). */
    public static boolean Y(p_2 node) {
        for (int i = 0; node != null && i < 6; i++, node = node.a) {
            if (node instanceof j_2 && ((Element) node.node).tag().preserveWhitespace()) {
                return true;
            }
        }
        return false;
    }

    /** Appends the node's own text: a text node's text, or a space for a br element. */
    public static void J(p_2 node, StringBuilder accum) {
        if (node instanceof r) {
            accum.append(((r) node).H());
        } else if (node instanceof j_2 && "br".equals(((j_2) node).d.b)) {
            accum.append('\n');
        }
    }

    /** A tag: c whether it lays out as a block, b its name. */
    public static final class TagInfo {
        public final boolean c;
        public final String b;

        public TagInfo(boolean block, String name) {
            this.c = block;
            this.b = name;
        }
    }
}
