/*
 * Keeps one platform accessibility node, fixed at construction, for callers of the accessibility
 * delegate.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a platform accessibility node.
 */
public class NodeInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
