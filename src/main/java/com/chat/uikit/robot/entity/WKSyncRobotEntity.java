/*
 * Data holder for one synced robot; inline_on and status stay raw ints, version is a long, and
 * menus holds its WKRobotMenuEntity entries.
 */
package com.chat.uikit.robot.entity;

import java.util.List;

/**
 * A robot as the robot sync returns it, with its command menus.
 */
public class WKSyncRobotEntity {
    public String robot_id;
    public String username;
    public String placeholder;
    public int inline_on;
    public int status;
    public long version;
    public String created_at;
    public String updated_at;
    public List<WKRobotMenuEntity> menus;
}
