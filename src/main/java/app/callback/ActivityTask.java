/*
 * run casts the stored activity to IDSettingActivity. It then starts the shared CommonRequests
 * request with a MultiListener built from that activity and the kind.
 */
package app.callback;

import com.chat.base.common.CommonRequests;
import com.chat.login.ui.IDSettingActivity;

/**
 * Work started for a screen; kind 23 asks the server for the app config once a server ID is
 * joined, and the server-ID screen then registers or opens login.
 */
public final class ActivityTask implements Runnable {
    public final Object activity;
    public final int kind;

    public ActivityTask(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException if the activity is not an IDSettingActivity.
        CommonRequests.instance.request(new MultiListener((IDSettingActivity) activity, kind));
    }
}
