/*
 * Gives a list adapter a clickHandler slot. Row clicks are passed to it with the clicked view and
 * the row's position.
 */
package app.list;

import android.view.View;

/**
 * A list adapter's click side: clickHandler gets each row click with the row's position.
 */
public class ItemAdapter {
    public OnItemClick clickHandler;

    /** Receives row clicks. */
    public interface OnItemClick {
        void onItemClick(View view, int position);
    }
}
