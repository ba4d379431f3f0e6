/*
 * Inflates the common list layout and checks its required children before building a binding. The
 * binding keeps the root LinearLayout, a SharedDelegate bound to the empty-state view, and the
 * RecyclerView.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import bindingutil.ViewLookup;
import support.SharedDelegate;
import com.chat.uikit.R;


public final class CommonListBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final SharedDelegate emptyBinding;
    public final RecyclerView recyclerView;

    public CommonListBinding(LinearLayout rootView, SharedDelegate emptyBinding, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyBinding = emptyBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static CommonListBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller must add the root to a
        // container.
        View view = layoutInflater.inflate(R.layout.act_common_list_layout, null, false);
        // i holds the id being looked up, so the exception names the first one missing. For
        // example, with emptyLayout present and nodataTv absent, the message names nodataTv.
        int i = R.id.emptyLayout;
        View emptyView = ViewLookup.findChild(i, view);
        if (emptyView != null) {
            SharedDelegate emptyBinding = SharedDelegate.bind(emptyView);
            i = R.id.nodataTv;
            // nodataTv must exist but is not kept in the binding.
            if (((TextView) ViewLookup.findChild(i, view)) != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewLookup.findChild(i, view);
                if (recyclerView != null) {
                    return new CommonListBinding((LinearLayout) view, emptyBinding, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
