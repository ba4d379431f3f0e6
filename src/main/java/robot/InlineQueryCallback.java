/*
 * Single-method callback that receives a robot inline query result object.
 */
package robot;

import com.chat.uikit.robot.entity.WKRobotInlineQueryResult;

/**
 * Receives the answer to a robot inline query, or null when the query failed.
 */
public interface InlineQueryCallback {
    void onQueryResult(WKRobotInlineQueryResult result);
}
