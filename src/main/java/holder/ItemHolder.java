/*
 * Holds the view of a list row while it is bound.
 */
package holder;

import android.view.View;

/**
 * A list row being bound.
 */
public class ItemHolder {
    public final View itemView;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
