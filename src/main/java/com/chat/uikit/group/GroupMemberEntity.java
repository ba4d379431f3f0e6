/*
 * Row model for the member lists; the adapter treats checked == 1 as ticked and hides the box
 * unless isCanCheck == 1.
 */
package com.chat.uikit.group;

import com.lorvevan.wukongim.entity.WKChannelMember;

/**
 * A row of a member list: the member, whether it is checked and whether it may be.
 */
public class GroupMemberEntity {
    public WKChannelMember member;
    public int checked;
    /**
     * Defaults to 1, so every row can be checked until told otherwise.
     */
    public int isCanCheck = 1;

    /** An empty leading row (the add or manage entry of the list). */
    public GroupMemberEntity() {
    }

    public GroupMemberEntity(WKChannelMember member) {
        this.member = member;
    }
}
