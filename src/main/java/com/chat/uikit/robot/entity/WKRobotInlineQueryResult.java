/*
 * Data holder filled from the reply JSON; fields keep the server's key names, and results stay
 * untyped objects.
 */
package com.chat.uikit.robot.entity;

import java.util.List;

/**
 * A robot's answer to an inline query: the results and the offset to ask for more.
 */
public class WKRobotInlineQueryResult {
    public String inline_query_sid;
    public String next_offset;
    public List<Object> results;
}
