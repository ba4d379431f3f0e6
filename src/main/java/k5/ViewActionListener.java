/*
 * Accessibility command that runs e on the target view.
 */
package k5;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Performs an accessibility action on a view; true when it was handled.
 */
public interface ViewActionListener extends AccessibilityViewCommand {
    boolean e(View view);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        // The command arguments are dropped; e sees only the view.
        return e(view);
    }
}
