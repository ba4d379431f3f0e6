/*
 * Pairs a LinearLayout root with its RecyclerView, and getRoot returns the root. Both final
 * references come from the constructor's arguments.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    public RecyclerListBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
