/*
 * Routes server results and list clicks from contact-choosing screens back into
 * ChooseContactsActivity, with behaviour picked by the mode fixed at construction. A result code
 * of 200 either closes the activity with RESULT_OK or opens the created group chat. Any other code
 * hides the title loading and toasts the message. Item clicks in mode 3 go to the activity's
 * static handler, and other modes run a two-tap removal on the selected list.
 */
package app.contacts.ui;

import android.app.Activity;
import android.view.View;

import com.chat.uikit.R;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.contacts.FriendUIEntity;
import com.chat.uikit.group.GroupEntity;

import app.captcha.ToastHelper;

import groups.GroupCreateListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ChooseContactsCallback implements GroupCreateListener, OnItemClickListener {
    public final int mode;
    public final ChooseContactsActivity activity;

    public ChooseContactsCallback(ChooseContactsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg) {
        final ChooseContactsActivity activity = this.activity;
        // On failure, mode 1 sets the title view VISIBLE, while every other mode calls c_2.z on it
        // instead. Those other modes also toast invitation_sent on success.
        switch (mode) {
            case 1:
                if (code == 200) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    activity.hideTitleRightLoading();
                    activity.titleRightView.setVisibility(View.VISIBLE);
                    activity.showToast(msg);
                }

                return;
            default:
                if (code == 200) {
                    ToastHelper.INSTANCE.show(activity.getString(R.string.invitation_sent));
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    activity.hideTitleRightLoading();
                    com.bumptech.glide.c_2.z(activity.titleRightView, true, false, true);
                    activity.showToast(msg);
                }

                return;
        }
    }

    /**
     * Success needs both code 200 and a non-null entity, so a 200 without an entity takes the
     * failure branch. Loading is hidden first on both paths.
     */
    public void onGroupCreated(int code, String msg, GroupEntity entity) {
        final ChooseContactsActivity activity = this.activity;
        activity.hideTitleRightLoading();
        if (code == 200 && entity != null) {
            chat.ChatLauncher.INSTANCE.startChat(new chatlaunch.ChatOptions(activity, entity.group_no, (byte) 2, activity.messageSeq));
            activity.finish();
        } else {
            com.bumptech.glide.c_2.z(activity.titleRightView, true, true, false);
            activity.hideTitleRightLoading();
            activity.showToast(msg);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (mode) {
            case 3:
                ChooseContactsActivity.onContactItemClick(activity, adapter, position);
                return;
            default:
                ChooseContactsActivity activity = this.activity;
                FriendUIEntity friend = activity.selectedAdapter.getData().get(position);
                // Only rows with itemType 0 react. The first tap marks the row isSetDelete and
                // redraws it, and a second tap on the marked row removes it.
                if (friend != null && friend.itemType == 0) {
                    if (friend.isSetDelete) {
                        int size = activity.contactsAdapter.getData().size();

                        for (int i = 0; i < size; i++) {
                            // The match is on channelID ignoring case, among checkable rows only.
                            // With no match, the second tap does nothing and the row stays marked.
                            if (activity.contactsAdapter.getData().get(i).channel.channelID.equalsIgnoreCase(friend.channel.channelID) && activity.contactsAdapter.getData().get(i).isCanCheck) {
                                activity.contactsAdapter.getData().get(i).check = !activity.contactsAdapter.getData().get(i).check;
                                activity.contactsAdapter.notifyItemChanged(i, activity.contactsAdapter.getData().get(i));
                                int selectedSize = activity.selectedAdapter.getData().size();

                                // Unmarks every selected row before the removal. For example, with
                                // A and B both marked, a second tap on B removes B and leaves A
                                // needing two taps again.
                                for (int j = 0; j < selectedSize; j++) {
                                    activity.selectedAdapter.getData().get(j).isSetDelete = false;
                                }

                                activity.selectedAdapter.removeAt(position);
                                activity.refreshSelectedCount();
                                return;
                            }
                        }
                    } else {
                        friend.isSetDelete = true;
                        activity.selectedAdapter.notifyItemChanged(position, friend);
                    }
                }

                return;
        }
    }
}
