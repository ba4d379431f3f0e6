/*
 * Holds only the TabActivity it was made for; that reference is fixed at construction.
 */
package tab;

import com.chat.uikit.TabActivity;

/**
 * Selection listener of the main tabs' bottom bar; it hands the tapped item to its screen.
 */
public final class TabSelectListener {
    public final TabActivity activity;

    public TabSelectListener(TabActivity activity) {
        this.activity = activity;
    }
}
