/*
 * Binds a layout holding topLayout and recyclerView to RecyclerToolbarBinding, together with the
 * title_bar toolbar binding. There are no binding variables, so dirtyFlags only tracks whether a
 * rebind is pending, set by invalidateAll and cleared by executeBindings.
 */
package viewbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.uikit.R;

public final class ActPinnedListBinding extends RecyclerToolbarBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // topLayout goes to slot 1 and recyclerView to slot 2 of the mapBindings array.
        viewIdMap.put(R.id.topLayout, 1);
        viewIdMap.put(R.id.recyclerView, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object o) {
        return true;
    }

    public ActPinnedListBinding(DataBindingComponent dataBindingComponent, View root) {
        // Three slots cover indices 0 to 2.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, null, viewIdMap));
    }

    private ActPinnedListBinding(DataBindingComponent dataBindingComponent, View root, Object[] views) {
        // Slot 2 becomes the recycler view and slot 1 the superclass's contentLayout. The root tag
        // is then replaced by this binding, and a first rebind is requested.
        this(dataBindingComponent, root, (RecyclerView) views[2], (LinearLayout) views[1], ViewBindingHelper.bind(root.findViewById(R.id.title_bar)));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ActPinnedListBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView, LinearLayout topLayout, ViewBindingHelper toolbarBinding) {
        super(dataBindingComponent, view, recyclerView, topLayout, toolbarBinding);
    }
}
