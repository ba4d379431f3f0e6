/*
 * Interface with one method that returns the FormatGroup a selection was made from.
 */
package selection;

import app.download.FormatGroup;

/**
 * Tracks chosen from one track group.
 */
public interface StreamSelection {
    FormatGroup getTrackGroup();
}
