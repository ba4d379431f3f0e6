/*
 * Wraps the inflated group-call member picker layout. inflate builds the view tree with no parent.
 * The private constructor then looks up the search box, the refreshable list, the list and the
 * confirm button once, so callers read the fields instead of calling findViewById again. getRoot
 * hands the root to whatever attaches it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.chat.uikit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the screen that picks the members of a group call.
 */
public final class ChooseVideoCallBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText searchEt;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView sureBtn;

    private ChooseVideoCallBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup returns null if the layout lacks that id, which leaves the matching field
        // null.
        searchEt = rootView.findViewById(R.id.searchEt);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        sureBtn = rootView.findViewById(R.id.sureBtn);
    }

    public static ChooseVideoCallBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ChooseVideoCallBinding((LinearLayout) inflater.inflate(R.layout.act_choose_video_call_members_layout, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
