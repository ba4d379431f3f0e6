/*
 * Routes group info results to the view held by a GroupInfoPresenter. On status 200 it calls the
 * matching GroupInfoView method, and on other codes it shows the message as a toast. The view is
 * read through the presenter's viewRef weak reference on every call, so results that arrive after
 * the view has been collected never reach it.
 */
package app.group;

import com.chat.base.common.GroupInfoListener;
import com.chat.base.entity.ChannelInfoEntity;

import java.lang.ref.WeakReference;
import java.util.List;

import app.captcha.ToastHelper;
import callback.ItemClickListener;

public final class GroupInfoCallback implements GroupInfoListener, ItemClickListener {
    public final GroupInfoPresenter ref;

    public GroupInfoCallback(GroupInfoPresenter presenter) {
        this.ref = presenter;
    }

    @Override
    public final void onChannelInfoResult(int code, String msg, ChannelInfoEntity channelInfoEntity) {
        GroupInfoPresenter activityRef = this.ref;
        // Unlike the notify methods, a failure here shows the toast even when the view is already
        // gone.
        if (code == 200) {
            if (((WeakReference) activityRef.viewRef).get() != null) {
                ((GroupInfoView) ((WeakReference) activityRef.viewRef).get()).onChannelInfoLoaded();
            }
            return;
        }
        activityRef.getClass();
        ToastHelper.instance.show(3, msg);
    }

    public final void notifyInfoUpdated(int code, String msg, int type, String value, String extra) {
        GroupInfoPresenter presenter = ref;
        // The view check comes first, so with no live view neither the update nor the failure
        // toast happens.
        if (((WeakReference) presenter.viewRef).get() != null) {
            if (code == 200) {
                ((GroupInfoView) ((WeakReference) presenter.viewRef).get()).onInfoUpdated(type, value, extra);
            } else {
                ToastHelper.instance.show(3, msg);
            }
        }
    }

    /**
     * Arguments arrive as message, member list, then code, which is a different order from the
     * other methods here.
     */
    public final void notifyMembersLoaded(String msg, List members, int code) {
        GroupInfoPresenter presenter = ref;
        if (((WeakReference) presenter.viewRef).get() != null) {
            if (code == 200) {
                ((GroupInfoView) ((WeakReference) presenter.viewRef).get()).onMembersLoaded(members);
            } else {
                ToastHelper.instance.show(3, msg);
            }
        }
    }

    @Override
    public final void onResult(int code, String msg) {
        GroupInfoPresenter activityRef = this.ref;
        // On 200 nothing reaches the view; only failures produce output, as a toast.
        if (code == 200) {
            if ((((WeakReference) activityRef.viewRef)).get() != null) {
                ((GroupInfoView) ((WeakReference) activityRef.viewRef).get()).getClass();
            }
            return;
        }
        activityRef.getClass();
        ToastHelper.instance.show(3, msg);
    }

    public GroupInfoCallback(GroupInfoPresenter presenter, String channelId, int channelType) {
        this.ref = presenter;
    }
}
