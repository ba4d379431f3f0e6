/*
 * Delegates to ViewBindings.findChildViewById. The result is cast to the caller's type, so a wrong
 * type fails with ClassCastException at the call site.
 */
package bindingutil;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view by id below a binding's root.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChild(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
