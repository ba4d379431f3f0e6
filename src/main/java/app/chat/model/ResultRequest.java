/*
 * BaseTask with a cancelled flag and an OnResultListener. The full constructor also sets the
 * inherited type and key, and sets cancelled to false.
 */
package app.chat.model;

import task.BaseTask;

public final class ResultRequest extends BaseTask {
    public boolean cancelled;
    public OnResultListener listener;

    public ResultRequest(int type, String key, OnResultListener listener) { this.cancelled = false; this.type = type; this.key = key; this.listener = listener; }
    public ResultRequest() { }
}
