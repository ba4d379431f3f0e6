// Stand-in for a shrinker-renamed jsoup class: Node, wrapping the served one.
package org.jsoup.nodes;

import app.parse.NodeVisitor;

/** A document node; a is its parent, or null at the root. */
public class p_2 {
    public final Node node;
    public final p_2 a;

    public p_2(Node node, p_2 parent) {
        this.node = node;
        this.a = parent;
    }

    /** Wraps a served node as an element, text, CDATA or plain node. */
    public static p_2 of(Node node, p_2 parent) {
        if (node instanceof CDataNode) {
            return new d_2((CDataNode) node, parent);
        }
        if (node instanceof TextNode) {
            return new r((TextNode) node, parent);
        }
        if (node instanceof Element) {
            return new j_2((Element) node, parent);
        }
        return new p_2(node, parent);
    }

    /** The next sibling, or null. */
    public p_2 u() {
        Node next = node.nextSibling();
        return next == null ? null : of(next, a);
    }

    /** Visits this node and its descendants depth first, each start before its children and end after. */
    public static void traverse(NodeVisitor visitor, Node root) {
        walk(visitor, of(root, null), 0);
    }

    private static void walk(NodeVisitor visitor, p_2 current, int depth) {
        visitor.onNodeStart(current, depth);
        for (Node child : current.node.childNodes()) {
            walk(visitor, of(child, current), depth + 1);
        }
        visitor.onNodeEnd(current, depth);
    }
}
