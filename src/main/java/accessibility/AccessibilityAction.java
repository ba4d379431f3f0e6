package accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * An accessibility action offered by a view: its id and label.
 */
public class AccessibilityAction extends AccessibilityNodeInfoCompat.AccessibilityActionCompat {
    public AccessibilityAction(int actionId, String label) {
        super(actionId, label);
    }
}
