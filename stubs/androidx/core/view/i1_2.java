// Stand-in for a shrinker-renamed androidx.core class: ViewCompat, handing on to the served one.
package androidx.core.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.util.WeakHashMap;

import app.richinput.RichContentReceiver;

/** View helpers; a holds each view's running property animator. */
public final class i1_2 {
    public static final WeakHashMap<View, t1_2> a = new WeakHashMap<>();

    private i1_2() {}

    /** The view's property animator, made once per view. */
    public static t1_2 a(View view) {
        t1_2 animator = a.get(view);
        if (animator == null) {
            animator = new t1_2(view);
            a.put(view, animator);
        }
        return animator;
    }

    /** Hands insets to the view and its children. */
    public static s2_2 b(View view, s2_2 insets) {
        return s2_2.of(ViewCompat.dispatchApplyWindowInsets(view, insets));
    }

    /** The insets at the view's root, or null when it is not attached. */
    public static s2_2 j(View view) {
        return s2_2.of(ViewCompat.getRootWindowInsets(view));
    }

    /** Tells accessibility services that the view's state changed. */
    public static void k(int changeTypes, View view) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled() || view.getParent() == null) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(changeTypes);
        view.getParent().notifySubtreeAccessibilityStateChanged(view, view, changeTypes);
    }

    public static void l(int offset, View view) {
        ViewCompat.offsetLeftAndRight(view, offset);
    }

    /** Applies insets to the view itself. */
    public static s2_2 n(View view, s2_2 insets) {
        return s2_2.of(ViewCompat.onApplyWindowInsets(view, insets));
    }

    /** Gives content to a text view, inserted at its selection; returns what was not handled. */
    public static i_2 o(View view, i_2 payload) {
        if (view instanceof TextView) {
            return new RichContentReceiver().a(view, payload);
        }
        return payload;
    }

    public static void p(int actionId, View view) {
        ViewCompat.removeAccessibilityAction(view, actionId);
    }

    public static void r(View view, AccessibilityNodeInfoCompat.AccessibilityActionCompat action, CharSequence label,
            AccessibilityViewCommand command) {
        ViewCompat.replaceAccessibilityAction(view, action, label, command);
    }

    /** Follows the view's window-insets animations. */
    public static void x(View view, WindowInsetsAnimationCompat.Callback callback) {
        ViewCompat.setWindowInsetsAnimationCallback(view, callback);
    }
}
