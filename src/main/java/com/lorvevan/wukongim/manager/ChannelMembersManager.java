package com.lorvevan.wukongim.manager;

import com.lorvevan.wukongim.db.ChannelMembersDbManager;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.interfaces.IGetChannelMemberInfo;
import com.lorvevan.wukongim.interfaces.IGetChannelMemberList;
import com.lorvevan.wukongim.interfaces.IGetChannelMemberListResult;
import com.lorvevan.wukongim.interfaces.ISyncChannelMembers;

import java.util.ArrayList;
import java.util.List;

/**
 * Group members: the local copies, and the app's lookups and syncs for the ones not held.
 */
public class ChannelMembersManager extends BaseManager {
    private IGetChannelMemberInfo getMemberListener;
    private IGetChannelMemberList getMemberListListener;
    private ISyncChannelMembers syncMembersListener;

    /** The stored member; an unknown one is asked of the app, which stores it when it arrives. */
    public WKChannelMember getMember(String channelId, byte channelType, String uid) {
        WKChannelMember member = ChannelMembersDbManager.getInstance().query(channelId, channelType, uid);
        if (member == null && getMemberListener != null) {
            member = getMemberListener.onResult(channelId, channelType, uid, found -> {
                if (found != null) {
                    save(found);
                }
            });
        }
        return member;
    }

    /** The uids of a channel's current members. */
    public List<String> getMembersId(String channelId, byte channelType) {
        List<String> ids = new ArrayList<>();
        for (WKChannelMember member : ChannelMembersDbManager.getInstance().queryMembers(channelId, channelType)) {
            ids.add(member.memberUID);
        }
        return ids;
    }

    /** The newest member version stored for a channel; member syncs continue from it. */
    public long getMaxVersion(String channelId, byte channelType) {
        return ChannelMembersDbManager.getInstance().queryMaxVersion(channelId, channelType);
    }

    public void save(WKChannelMember member) {
        ChannelMembersDbManager.getInstance().insertOrUpdate(member);
    }

    public void save(List<WKChannelMember> members) {
        for (WKChannelMember member : members) {
            save(member);
        }
    }

    public void updateRemarkName(String channelId, byte channelType, String uid, String remark) {
        ChannelMembersDbManager.getInstance().updateField(channelId, channelType, uid, "member_remark", remark);
    }

    /**
     * A page of members: the stored ones whose name or remark holds the keyword at once, then the
     * server's page once the app fetched it (stored first). Without an app fetcher only the stored
     * ones come.
     */
    public void getWithPageOrSearch(String channelId, byte channelType, String keyword, int page, int limit,
                                    IGetChannelMemberListResult result) {
        List<WKChannelMember> local = ChannelMembersDbManager.getInstance().queryMembers(channelId, channelType);
        if (keyword != null && !keyword.isEmpty()) {
            local.removeIf(member -> !(member.memberName != null && member.memberName.contains(keyword)
                    || member.memberRemark != null && member.memberRemark.contains(keyword)));
        }
        int from = Math.min((page - 1) * limit, local.size());
        result.onResult(new ArrayList<>(local.subList(from, Math.min(from + limit, local.size()))), false);
        if (getMemberListListener != null) {
            getMemberListListener.request(channelId, channelType, keyword, page, limit, list -> {
                save((List<WKChannelMember>) list);
                runOnMainThread(() -> result.onResult(list, true));
            });
        }
    }

    /** Asks the app to sync a channel's members from the server. */
    public void syncMembers(String channelId, byte channelType) {
        if (syncMembersListener != null) {
            syncMembersListener.onSyncChannelMembers(channelId, channelType);
        }
    }

    public void addOnGetChannelMemberListener(IGetChannelMemberInfo listener) {
        getMemberListener = listener;
    }

    public void addOnGetChannelMembersListener(IGetChannelMemberList listener) {
        getMemberListListener = listener;
    }

    public void addOnSyncChannelMembers(ISyncChannelMembers listener) {
        syncMembersListener = listener;
    }
}
