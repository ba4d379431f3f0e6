/*
 * TaskRunnable calls onTaskDone with its own taskId and showTip.
 */
package com.chat.base.common;

/**
 * Receives the end of a task run through AppModel.runTask.
 */
public interface TaskCallback {
    void onTaskDone(String taskId, byte showTip);
}
