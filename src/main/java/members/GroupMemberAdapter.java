/*
 * Binds group members into item_group_member_layout rows. Items are GroupMemberEntity objects
 * whose member may be null. The channel id, channel type and logged-in uid are fixed at
 * construction, while page starts at 1 and stays public and mutable.
 */
package members;

import android.text.TextUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.MediaUrlHelper;
import com.chat.uikit.R;
import com.chat.uikit.group.GroupMemberEntity;
import com.lorvevan.wukongim.entity.WKChannelMember;
import java.util.ArrayList;

/**
 * Member grid of a group's detail screen, filled a page at a time from the IM SDK's members.
 */
public class GroupMemberAdapter extends com.chad.library.adapter.base.e {
    public int page = 1;
    public final String loginUid;
    public final String channelId;
    public final byte channelType;

    public GroupMemberAdapter(String channelId, byte channelType) {
        super(R.layout.item_group_member_layout, new ArrayList<>());
        this.channelId = channelId;
        this.channelType = channelType;
        // Read only once, here, so a later change of the logged-in user is not seen by this
        // adapter.
        this.loginUid = MediaUrlHelper.getUid();
    }

    @Override
    public void j(BaseViewHolder holder, Object item) {
        GroupMemberEntity entity = (GroupMemberEntity) item;
        WKChannelMember member = entity.member;
        // A null member shows a plus sign; otherwise a non-empty remark takes precedence over the
        // member's own name.
        holder.setText(R.id.nameTv, member == null ? "+" : (TextUtils.isEmpty(member.memberRemark) ? member.memberName : member.memberRemark));
    }
}
