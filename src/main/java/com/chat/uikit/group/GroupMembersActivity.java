/*
 * Loads a group's members for the current page and search key from the IM SDK and turns each
 * answer into adapter rows in onResult. An answer may come from the stored members or, with
 * isRemote true, from the server. Subclasses supply the RecyclerView and change page or searchKey
 * before calling loadMembers again.
 */
package com.chat.uikit.group;

import android.text.TextUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.chat.base.base.WKBaseActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.interfaces.IGetChannelMemberListResult;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens that list a group's members ("groupId" extra) page by page, filtered by a
 * search key.
 */
public abstract class GroupMembersActivity<VB extends ViewBinding> extends WKBaseActivity<VB> implements IGetChannelMemberListResult {
    public static final int PAGE_SIZE = 20;
    public int page = 1;
    public String searchKey;
    public String groupId;
    /** Where the rows of the page being loaded begin. */
    private int pageStart;
    public final GroupMemberCheckAdapter adapter = new GroupMemberCheckAdapter();

    /** The list the members are shown in. */
    protected abstract RecyclerView recyclerView();

    @Override
    public void initView() {
        groupId = getIntent().getStringExtra("groupId");
        recyclerView().setLayoutManager(new LinearLayoutManager(this));
        recyclerView().setAdapter(adapter);
        loadMembers();
    }

    /** Loads the current page; the first page replaces the list, later pages are appended. */
    public void loadMembers() {
        WKIM.getInstance().getChannelMembersManager().getWithPageOrSearch(groupId, (byte) 2, searchKey, page, PAGE_SIZE, this);
    }

    @Override
    public void onResult(List list, boolean isRemote) {
        List<GroupMemberEntity> rows = new ArrayList<>();
        for (Object item : list) {
            WKChannelMember member = (WKChannelMember) item;
            // Null names become empty strings, so contains never runs on null.
            String name = member.memberName == null ? "" : member.memberName;
            String remark = member.memberRemark == null ? "" : member.memberRemark;
            // Deleted members are dropped and the match is case-sensitive, so a page can show
            // fewer than PAGE_SIZE rows.
            if (member.isDeleted == 0 && (TextUtils.isEmpty(searchKey) || name.contains(searchKey) || remark.contains(searchKey))) {
                rows.add(new GroupMemberEntity(member));
            }
        }
        // On the first page every answer, stored or from the server, replaces the whole list.
        if (page == 1) {
            adapter.setList(rows);
        } else if (!isRemote) {
            // Example: with 20 rows shown, a stored answer of 18 sets pageStart to 20 and shows
            // 38; a server answer of 20 then keeps the first 20 and adds its own, giving 40.
            pageStart = adapter.getData().size();
            adapter.addData(rows);
        } else {
            // The server's answer takes the place of the rows the stored members gave this page.
            List<GroupMemberEntity> shown = new ArrayList<>(adapter.getData().subList(0, pageStart));
            shown.addAll(rows);
            adapter.setList(shown);
        }
    }
}
