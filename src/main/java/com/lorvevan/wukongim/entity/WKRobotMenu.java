/*
 * Plain data holder; robotID and cmd together form the robot_menu key.
 */
package com.lorvevan.wukongim.entity;

/**
 * One command of a robot's menu.
 */
public class WKRobotMenu {
    public String robotID;
    public String cmd;
    public String type;
    public String remark;
    public String createdAT;
    public String updatedAT;
}
