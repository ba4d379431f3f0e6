/*
 * Does the same view lookups as the call picker binding, but the caller chooses the layout.
 * inflate takes any layout id and builds that layout detached from a parent. The constructor then
 * caches the search box, the refresh layout, the list and the confirm button from it.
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
 * Views of a group member list screen: search box, the refreshable list and the confirm button.
 */
public final class MemberListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText searchEt;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView sureBtn;

    private MemberListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        searchEt = rootView.findViewById(R.id.searchEt);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        sureBtn = rootView.findViewById(R.id.sureBtn);
    }

    /**
     * layoutId must name a layout with a LinearLayout root, or the cast fails. Any of the four ids
     * missing from that layout leaves the matching field null.
     */
    public static MemberListBinding inflate(LayoutInflater inflater, int layoutId) {
        return new MemberListBinding((LinearLayout) inflater.inflate(layoutId, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
