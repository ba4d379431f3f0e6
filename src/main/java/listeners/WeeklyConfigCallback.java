/*
 * Receives the config for the coming week.
 */
package listeners;

import com.alibaba.fastjson.JSONObject;

/**
 * Receives the config that holds for the coming week.
 */
public interface WeeklyConfigCallback {
    void onWeeklyConfig(int code, String msg, JSONObject config);
}
