/*
 * Handles the result of a group setting switch change. On a non-200 code with a live
 * GroupManageActivity, it reports the failure and stores a setting value locally.
 */
package app.group;

import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.group.GroupManageActivity;

import app.captcha.SettingsHelper;
import callback.ItemClickListener;
import group.GroupHandle;

public final class GroupSettingCallback implements ItemClickListener {
    public final SwitchView switchView;
    public final String groupNo;
    public final boolean enabled;
    public final GroupHandle ref;

    public GroupSettingCallback(GroupHandle activityRef, SwitchView switchView, String groupNo, boolean enabled) {
        this.ref = activityRef;
        this.switchView = switchView;
        this.groupNo = groupNo;
        this.enabled = enabled;
    }

    @Override
    public final void onResult(int resultCode, String message) {
        GroupHandle actRef = this.ref;
        if (resultCode != 200) {
            if (actRef.activityRef != null && actRef.activityRef.get() != null) {
                ((GroupManageActivity) actRef.activityRef.get()).onSwitchUpdateFailed(this.switchView, message);
                // Stores 1 when enabled is true and 0 otherwise, for this group with channel type
                // 2. This happens only while the activity is still alive.
                SettingsHelper.instance.saveSetting(this.groupNo, (byte) 2, this.enabled ? 1 : 0);
            }
        }
    }
}
