/*
 * The confirmed entries arrive as one wildcard-typed list, so the listener casts its elements.
 */
package app.select;

import java.util.ArrayList;

/**
 * Told which entries the user confirmed in a chooser.
 */
public interface SelectListener {
    void onConfirm(ArrayList<?> selected);
}
