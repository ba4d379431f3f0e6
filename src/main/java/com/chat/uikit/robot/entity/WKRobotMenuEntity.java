/*
 * Data holder for one menu entry; robot_id ties it to its WKSyncRobotEntity, and the times stay
 * strings.
 */
package com.chat.uikit.robot.entity;

/**
 * One command menu of a robot, as the robot sync returns it.
 */
public class WKRobotMenuEntity {
    public String robot_id;
    public String cmd;
    public String type;
    public String remark;
    public String created_at;
    public String updated_at;
}
