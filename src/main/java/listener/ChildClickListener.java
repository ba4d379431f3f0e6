/*
 * Told when a row of a list is clicked.
 */
package listener;

import android.view.View;

/**
 * Told when a row of a list is clicked.
 */
public interface ChildClickListener {
    void onListItemClick(com.chad.library.adapter.base.e adapter, View view, int position);
}
