/*
 * Plain data holder matching the robot table, keyed by robotID; its timestamps are kept as text.
 */
package com.lorvevan.wukongim.entity;

/**
 * A chat robot's profile as synced from the server.
 */
public class WKRobot {
    public String robotID;
    public String username;
    public String placeholder;
    public int inlineOn;
    public int status;
    public long version;
    public String createdAT;
    public String updatedAT;
}
