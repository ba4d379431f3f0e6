/*
 * Handles button clicks on BootErrorPopup, and both branches dismiss the popup first. The popup's
 * callback is taken as a PopupHost whose owner is a MainActivity. Action 0 swaps the main activity
 * for the ID setting screen. Any other action starts a server race for the domain in the host's
 * payload, unless ServerIdManager reports that one is already running.
 */
package login;

import android.content.Intent;
import android.view.View;

import com.chat.login.BootErrorPopup;
import com.chat.login.ui.IDSettingActivity;
import com.lorvevan.tsdd.demo.MainActivity;

import app.sync2.PopupHost;
import app.callback.DispatchRunnable;
import logger.TaggedLogger;
import app.media.RaceCallback;
import app.routing.ServerIdManager;

public final class PopupClickListener implements View.OnClickListener {

    public final BootErrorPopup popup;
    public final int action;

    public PopupClickListener(BootErrorPopup popup, int action) {
        this.popup = popup;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0: {
                popup.dismiss();

                // With no callback, the click only dismisses the popup. A callback that is not a
                // PopupHost throws ClassCastException.
                BootErrorCallback listener = popup.callback;
                if (listener != null) {
                    PopupHost host = (PopupHost) listener;
                    MainActivity activity = (MainActivity) host.owner;
                    Intent intent = new Intent(activity, IDSettingActivity.class);
                    activity.startActivity(intent);
                    // Finishing after the launch removes MainActivity from the back stack.
                    activity.finish();
                }

                break;
            }

            default: {
                popup.dismiss();

                BootErrorCallback listener = popup.callback;
                if (listener != null) {
                    PopupHost host = (PopupHost) listener;
                    MainActivity activity = (MainActivity) host.owner;
                    // The payload is cast to String, so any other type throws ClassCastException.
                    String domain = (String) host.payload;

                    ServerIdManager manager = ServerIdManager.getInstance();
                    // The callback is built before the check, even when the race is then skipped.
                    RaceCallback callback = new RaceCallback(20, activity, domain);
                    // Only one server race may run at a time
                    if (manager.racing.get()) {
                        TaggedLogger.log("ServerIDManager", "racing   竞速任务已在运行，请勿重复操作");
                    } else {
                        // The race runs on the manager's racingExecutor rather than on the click
                        // thread.
                        manager.racingExecutor.execute(new DispatchRunnable(manager, 10, domain, callback));
                    }
                }

                break;
            }
        }
    }

}
