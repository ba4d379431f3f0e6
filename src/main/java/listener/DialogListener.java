/*
 * Told when an item of a list dialog or list is clicked.
 */
package listener;

import android.view.View;

/**
 * Told when an item of a list dialog or list is clicked.
 */
public interface DialogListener {
    void onItemClick(com.chad.library.adapter.base.e adapter, View view, int position);
}
