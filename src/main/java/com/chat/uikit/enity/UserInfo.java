/*
 * Collects profile, relation and account fields into one record filled from server replies. Which
 * fields are set depends on whether it describes the logged-in user, a contact or a group member.
 */
package com.chat.uikit.enity;

import com.chat.base.entity.UserLimit;
import com.chat.uikit.group.service.entity.GroupMember;

/**
 * A user as the server describes it; for the logged-in user also the limits, wallet balance in
 * cents and whether a payment password is set; in a group also the membership.
 */
public class UserInfo {
    public String uid;
    public String name;
    public String username;
    public String phone;
    public String remark;
    public String vercode;
    public String short_no;
    public int sex;
    public int follow;
    public int status;
    public int online;
    public int robot;
    public UserLimit limit;
    public long account_count;
    public boolean password_new_set;
    public GroupMember group_member;
}
