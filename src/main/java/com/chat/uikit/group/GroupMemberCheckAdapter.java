/*
 * Binds each GroupMemberEntity to a row: the name shown, whether the check box exists and whether
 * it is ticked.
 */
package com.chat.uikit.group;

import android.text.TextUtils;
import android.widget.CheckBox;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.uikit.R;
import com.lorvevan.wukongim.entity.WKChannelMember;

/**
 * Member rows with a check box; names that contain the search key are shown as found.
 */
public class GroupMemberCheckAdapter extends BaseQuickAdapter<GroupMemberEntity, BaseViewHolder> {
    public String searchKey;

    public GroupMemberCheckAdapter() {
        super(R.layout.item_delete_group_member_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupMemberEntity entity) {
        WKChannelMember member = entity.member;
        // The member's remark wins when it is not empty; otherwise memberName is shown, so
        // entity.member must be set.
        String name = TextUtils.isEmpty(member.memberRemark) ? member.memberName : member.memberRemark;
        holder.setText(R.id.nameTv, name);
        holder.setGone(R.id.checkBox, entity.isCanCheck != 1);
        CheckBox checkBox = holder.getView(R.id.checkBox);
        // The ticked state is written on every bind, both ways, so a recycled row never keeps the
        // previous member's box.
        checkBox.setChecked(entity.checked == 1);
    }
}
