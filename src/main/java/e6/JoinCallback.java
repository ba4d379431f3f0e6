/*
 * Adapts the boot callback to a static handler on IDSettingActivity. It passes along the activity
 * and the isManual flag captured at creation, so the handler knows which screen and which way of
 * joining the result belongs to.
 */
package e6;

import com.chat.base.racing.models.BootInfo;
import com.chat.login.ui.IDSettingActivity;

import boot.BootCallback;

/**
 * Hands the resolved server ID back to the server-ID screen, with how the join was started.
 */
public final class JoinCallback implements BootCallback {
    public final IDSettingActivity activity;
    public final boolean isManual;

    public JoinCallback(IDSettingActivity activity, boolean isManual) {
        this.activity = activity;
        this.isManual = isManual;
    }

    @Override
    public void onBootInfo(BootInfo bootInfo) {
        IDSettingActivity.handleBootInfo(activity, isManual, bootInfo);
    }
}
