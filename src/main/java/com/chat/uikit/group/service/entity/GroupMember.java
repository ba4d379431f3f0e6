/*
 * Data holder filled from the server's member JSON; role, robot and is_deleted stay raw ints,
 * while created_at and updated_at stay strings.
 */
package com.chat.uikit.group.service.entity;

/**
 * One member of a group as the server sends it; field names follow the JSON keys.
 */
public class GroupMember {
    public String uid;
    public String group_no;
    public String name;
    public String username;
    public String remark;
    public String invite_uid;
    public String vercode;
    public int role;
    public int status;
    public int robot;
    public int is_deleted;
    public long version;
    public long forbidden_expir_time;
    public String created_at;
    public String updated_at;
}
