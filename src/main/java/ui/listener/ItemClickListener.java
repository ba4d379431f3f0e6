/*
 * Holds the adapter and a position that is fixed when the listener is made.
 */
package ui.listener;

import android.view.View;

/**
 * The delete button of one picked item in the mixed-media grid: removes the item and lays the grid
 * out again.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MediaMixedAdapter adapter;
    public final int position;

    public ItemClickListener(MediaMixedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The bound check keeps an index past the end from throwing; when it fails, the click does
        // nothing.
        if (position < adapter.items.size()) {
            adapter.items.remove(position);
            // Sizes are recomputed before notifying, so the redraw uses sizes for the shortened
            // list.
            adapter.computeImageSizes();
            adapter.notifyDataSetChanged();
        }
    }
}
