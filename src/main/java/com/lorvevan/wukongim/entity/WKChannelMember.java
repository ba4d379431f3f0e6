/*
 * Plain data holder with no logic. channelID, channelType and memberUID together match the
 * channel_members primary key, so one object stands for one member of one channel.
 */
package com.lorvevan.wukongim.entity;

import java.util.HashMap;

/**
 * One member of a group channel as the local database keeps it.
 */
public class WKChannelMember {
    public String channelID;
    public byte channelType;
    public String memberUID;
    public String memberName;
    public String memberRemark;
    public String memberAvatar;
    public String memberInviteUID;
    public String remark;
    public int role;
    public int status;
    public int isDeleted;
    public int robot;
    public long version;
    public long forbiddenExpirationTime;
    public String createdAt;
    public String updatedAt;
    public HashMap<String, Object> extraMap;
}
