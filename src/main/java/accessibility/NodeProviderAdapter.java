/*
 * Bridges platform AccessibilityNodeProvider callbacks to an AccessibilityDelegate. Node creation
 * and focus lookup take the delegate's NodeInfoWrapper and return its nodeInfo, or null when the
 * delegate returns null. Actions pass straight through to the delegate.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import accessibilitysupport.AccessibilityDelegate;

public class NodeProviderAdapter extends AccessibilityNodeProvider {

    public final AccessibilityDelegate delegate;

    public NodeProviderAdapter(AccessibilityDelegate accessibilityDelegate) {
        this.delegate = accessibilityDelegate;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        NodeInfoWrapper node = this.delegate.createNodeInfo(i);
        if (node == null) {
            return null;
        }
        return node.nodeInfo;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        // getClass() on a null delegate throws NullPointerException; otherwise the text search
        // returns null.
        this.delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        NodeInfoWrapper node = this.delegate.findFocusedNode(i);
        if (node == null) {
            return null;
        }
        return node.nodeInfo;
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        // The virtual view id, action id and arguments go to the delegate unchanged, and its
        // boolean becomes the result.
        return this.delegate.performNodeAction(i, i2, bundle);
    }
}
