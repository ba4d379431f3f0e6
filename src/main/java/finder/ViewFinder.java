/*
 * Static wrapper over findViewById, which searches root itself as well as every descendant.
 */
package finder;

import android.view.View;

/**
 * Looks up a view by id inside an inflated layout, for hand-built view bindings.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The view with the id inside root, or null when the layout has none. */
    public static View findView(int id, View root) {
        return root.findViewById(id);
    }
}
