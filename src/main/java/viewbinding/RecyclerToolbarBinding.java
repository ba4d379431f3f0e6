/*
 * An abstract data-binding base that keeps a recycler view, a LinearLayout exposed as
 * contentLayout, and a toolbar binding for subclasses such as ActPinnedListBinding.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;
    public final ViewBindingHelper toolbarBinding;

    public RecyclerToolbarBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, LinearLayout linearLayout, ViewBindingHelper toolbarBinding) {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super((Object) dataBindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.contentLayout = linearLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
