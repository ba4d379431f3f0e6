/*
 * Holds a cursor position to restore in an edit text after its text is set.
 */
package input;

import android.widget.EditText;

/**
 * A cursor position to restore in an edit text once its text was set (-1: the end).
 */
public final class SelectionKeeper {
    public final EditText editText;
    /**
     * -1 means the end of the text.
     */
    public int selectionIndex = -1;
    /**
     * Marks that a restore is still waiting to happen.
     */
    public boolean pending;

    public SelectionKeeper(EditText editText) {
        this.editText = editText;
    }
}
