/*
 * Data holder for one server-listed group; Serializable, so it can travel whole in a Bundle or
 * Intent extra.
 */
package com.chat.uikit.group;

import java.io.Serializable;

/**
 * A group as the server lists it.
 */
public class GroupEntity implements Serializable {
    public String group_no;
    public String name;
    public String notice;
    public String avatar;
    public int mute;
    public int top;
    public int save;
    public int forbidden;
    public int member_count;
    public long version;
}
