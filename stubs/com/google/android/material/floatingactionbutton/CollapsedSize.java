// Stand-in that reaches two package-private getters of the served ExtendedFloatingActionButton from its package.
package com.google.android.material.floatingactionbutton;

/**
 * The collapsed size and padding of an extended floating action button, which the button keeps to
 * its package.
 */
public final class CollapsedSize {
    private CollapsedSize() {
    }

    public static int size(ExtendedFloatingActionButton button) {
        return button.getCollapsedSize();
    }

    public static int padding(ExtendedFloatingActionButton button) {
        return button.getCollapsedPadding();
    }
}
