/*
 * Each method takes a virtual view id or a focus kind and answers with a wrapped node or a handled
 * flag. Here they always return null or false.
 */
package accessibilitysupport;

import android.os.Bundle;

import accessibility.NodeInfoWrapper;

/**
 * Supplies the virtual accessibility nodes of a view. This base offers none and handles no
 * action; subclasses override what they support.
 */
public class AccessibilityDelegate {
    public NodeInfoWrapper createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfoWrapper findFocusedNode(int focus) {
        return null;
    }

    public boolean performNodeAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
