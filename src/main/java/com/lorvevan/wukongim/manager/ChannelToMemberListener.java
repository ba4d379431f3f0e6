/*
 * Bridges a channel lookup to a member lookup. It is created with the group's id and type and the
 * waiting member callback. When it receives the user's channel, it copies the channel's id, name,
 * remark, avatar and robot flag into a new member of that group.
 */
package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.interfaces.IChannelInfoListener;
import com.lorvevan.wukongim.interfaces.IChannelMemberInfoListener;

/**
 * Turns a user's looked-up personal channel into that user's member entry of a group and hands
 * it to the waiting member listener.
 */
public final class ChannelToMemberListener implements IChannelInfoListener {
    private final String channelId;
    private final byte channelType;
    private final IChannelMemberInfoListener listener;

    public ChannelToMemberListener(String channelId, byte channelType, IChannelMemberInfoListener listener) {
        this.channelId = channelId;
        this.channelType = channelType;
        this.listener = listener;
    }

    @Override
    public void onResult(WKChannel channel) {
        // A failed lookup (a null channel) or a missing callback ends here, and the member
        // callback is then never called.
        if (channel == null || listener == null) {
            return;
        }
        WKChannelMember member = new WKChannelMember();
        member.channelID = channelId;
        member.channelType = channelType;
        member.memberUID = channel.channelID;
        member.memberName = channel.channelName;
        member.memberRemark = channel.channelRemark;
        member.memberAvatar = channel.avatar;
        member.robot = channel.robot;
        // Always marked with status 1, whatever the channel's own state is.
        member.status = 1;
        listener.onResult(member);
    }
}
