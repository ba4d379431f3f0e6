package viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.RootBinding;

/**
 * Holds a LinearLayout root and its RecyclerView. getRoot returns that root.
 */
public final class RecyclerListBinding implements RootBinding {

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
