/*
 * Reports the outcome of a switch-backed group setting request to GroupManageActivity. A failure
 * with a live activity calls onSwitchUpdateFailed with the stored SwitchView and the server
 * message. Status 200 returns with no further action. The activity is reached through
 * GroupHandle's activityRef, which may itself be null or already cleared.
 */
package app.group;

import com.chat.base.ui.components.SwitchView;
import com.chat.uikit.group.GroupManageActivity;

import java.lang.ref.Reference;

import callback.ItemClickListener;
import group.GroupHandle;

public final class GroupManageResultCallback implements ItemClickListener {
    /**
     * Selects a switch branch, but the branches for 0, 1, 2 and any other value run identical
     * code, so the value does not change behaviour.
     */
    public final int kind;
    public final GroupHandle ref;
    /**
     * The toggle whose change produced this request, handed back to the activity on failure.
     */
    public final SwitchView view;

    /**
     * Parameters come in the order handle, switch, kind, and kind only picks the switch branch.
     */
    public GroupManageResultCallback(GroupHandle activityRef, SwitchView switchView, int kind) {
        this.kind = kind;
        this.ref = activityRef;
        this.view = switchView;
    }

    @Override
    public final void onResult(int code,String msg) {
        switch (this.kind) {
            case 0:
                GroupHandle groupHandle = this.ref;
                SwitchView switchView = this.view;
                if (code != 200) {
                    // Both the reference and its referent are checked, so a missing reference or a
                    // collected activity ends the call silently.
                    Reference<?> weakReference = groupHandle.activityRef;
                    if (weakReference != null && weakReference.get() != null) {
                        ((GroupManageActivity) groupHandle.activityRef.get()).onSwitchUpdateFailed(switchView, msg);
                        return;
                    }
                    
                    return;
                }
                return;
            case 1:
                GroupHandle groupHandle1 = this.ref;
                SwitchView switchView1 = this.view;
                if (code != 200) {
                    Reference<?> weakReference1 = groupHandle1.activityRef;
                    if (weakReference1 != null && weakReference1.get() != null) {
                        ((GroupManageActivity) groupHandle1.activityRef.get()).onSwitchUpdateFailed(switchView1, msg);
                        return;
                    }
                    
                    return;
                }
                return;
             case 2:
                GroupHandle groupHandle2 = this.ref;
                SwitchView switchView2 = this.view;
                if (code != 200) {
                    Reference<?> weakReference2 = groupHandle2.activityRef;
                    if (weakReference2 != null && weakReference2.get() != null) {
                        ((GroupManageActivity) groupHandle2.activityRef.get()).onSwitchUpdateFailed(switchView2, msg);
                        return;
                    }
                    
                    return;
                }
                return;
            // Any kind outside 0 to 2 lands here, with the same failure handling.
            default:
                GroupHandle groupHandle3 = this.ref;
                SwitchView switchView3 = this.view;
                if (code != 200) {
                    Reference<?> weakReference3 = groupHandle3.activityRef;
                    if (weakReference3 != null && weakReference3.get() != null) {
                        ((GroupManageActivity) groupHandle3.activityRef.get()).onSwitchUpdateFailed(switchView3, msg);
                        return;
                    }
                    
                    return;
                }
                return;
        }
    }
}
