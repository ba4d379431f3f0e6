/*
 * Bundles a task id and showTip with the callback to notify. Whenever and wherever it is run, it
 * calls onTaskDone with those two values.
 */
package com.chat.base.common;

/**
 * One task of AppModel.runTask: when run, it reports the task id back to its callback.
 */
public final class TaskRunnable implements Runnable {
    public final AppModel model;
    public final String taskId;
    public final byte showTip;
    public final TaskCallback callback;

    public TaskRunnable(AppModel model, String taskId, byte showTip, TaskCallback callback) {
        this.model = model;
        this.taskId = taskId;
        this.showTip = showTip;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null callback makes run do nothing.
        if (callback != null) {
            callback.onTaskDone(taskId, showTip);
        }
    }
}
