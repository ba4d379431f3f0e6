/*
 * Bundles several unrelated callbacks in one class, and each method casts target to the type its
 * caller expects. Only onClick and onResult switch on kind, while the other methods ignore it. A
 * caller must therefore pair the target with the callback that will actually be invoked, or the
 * cast throws ClassCastException. The paths cover returning a chosen image file, mapping a time to
 * a sample index, toggling a contact pick under a limit, applying an online-state setting, a
 * resend or agreement dialog, and result toasts.
 */
package app.chat.listeners;

import android.content.Intent;
import android.view.View;

import com.chat.base.config.PreferencesHelper;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserLimit;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.chat.uikit.chat.PreviewNewImgActivity;
import com.lorvevan.tsdd.demo.MainActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;

import app.tasks.TaskRunner;
import audio.AudioTrackInfo;
import audio.TimestampConverter;
import callback.ItemClickListener;
import chat.media.UserSettingsHolder;
import common.DialogClickListener;
import app.captcha.ListUtils;
import app.captcha.ToastHelper;
import database.AgreementStore;
import database.AppDatabase;
import dialog.DialogListener;
import holders.ContextHolder;
import math.MathUtils;
import messaging.ReadReceiptListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 通用多功能监听器 <p>
 * 根据 {@code kind} 字段区分不同的回调接口实现 <p>
 *
 */
public final class MultiActionListener implements ItemClickListener, DialogListener, ReadReceiptListener, DialogClickListener, TimestampConverter {

    /**
     * Picks the branch in onClick (4 resends a message, anything else is the agreement dialog) and
     * in onResult (0 clears a pending request, anything else toasts).
     */
    public final int kind;
    /**
     * Owner object whose runtime type must match the method being called, since every method casts
     * it without a check.
     */
    public final Object target;

    public MultiActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the first file is used. When ListUtils.isNotEmpty rejects the list, no result is set
     * and the activity stays open. The result code -1 equals Activity.RESULT_OK.
     */
    public void returnSelectedFile(ArrayList files) {
        PreviewNewImgActivity activity = (PreviewNewImgActivity) this.target;
        if (ListUtils.isNotEmpty(files)) {
            Intent intent = new Intent();
            intent.putExtra("path", ((File) files.get(0)).getAbsolutePath());
            activity.setResult(-1, intent);
            activity.finish();
        }
    }

    @Override
    public long seekPosition(long time) {
        AudioTrackInfo audioTrackInfo = (AudioTrackInfo) this.target;
        // Treats time as microseconds: time × sampleRate / 1,000,000, clamped to
        // 0..totalSamples−1. For example, 2,500,000 at 44100 Hz gives 110250, and a negative time
        // clamps to 0.
        return MathUtils.clamp(time * audioTrackInfo.sampleRate / 1000000L, 0L, audioTrackInfo.totalSamples - 1L);
    }

    public void onSelectItem(com.chad.library.adapter.base.e baseQuickAdapter, View view, int position) {
        ChooseChatActivity activity = (ChooseChatActivity) this.target;
        ContactSelectItem item = (ContactSelectItem) baseQuickAdapter.getData().get(position);
        // Null, disabled or locked items are ignored; otherwise the tap flips checked before the
        // count below is taken.
        if (item != null && !item.disabled && !item.locked) {
            item.checked = !item.checked;
            int size = activity.chatList.size();
            int count = 0;
            // The count includes the item just flipped, so with 9 already checked a tenth pick
            // gives 10 and is reverted; the dialog reports 9 as the maximum.
            for (int i = 0; i < size; i++) {
                if (((ContactSelectItem) activity.chatList.get(i)).checked) {
                    count++;
                }
            }

            // 选中数量超出上限时撤销本次选择并提示
            if (item.checked && count == 10) {
                item.checked = false;
                activity.showSingleBtnDialog(String.format(activity.getString(R.string.max_select_count_chat), Integer.valueOf(9)));
                // Adds 1 when a header layout is present, so the notified row matches the data
                // index.
                baseQuickAdapter.notifyItemChanged(position + (baseQuickAdapter.hasHeaderLayout() ? 1 : 0));
            } else {
                baseQuickAdapter.notifyItemChanged(position + (baseQuickAdapter.hasHeaderLayout() ? 1 : 0), item);
                int newSize = activity.chatList.size();
                // The recount drives the confirm button: above zero it is shown as the sure text
                // with the count, otherwise it is reset to plain text and set to 4
                // (View.INVISIBLE).
                count = 0;
                for (int i = 0; i < newSize; i++) {
                    if (((ContactSelectItem) activity.chatList.get(i)).checked) {
                        count++;
                    }
                }

                if (count > 0) {
                    activity.sureBtn.setVisibility(0);
                    activity.sureBtn.setText(activity.getString(R.string.sure) + "(" + count + ")");
                } else {
                    activity.sureBtn.setText(R.string.sure);
                    activity.sureBtn.setVisibility(4);
                }
            }
        }
    }

    @Override
    public Object invoke(Object limit) {
        UserSettingsHolder userSettingsHolder = (UserSettingsHolder) this.target;
        UserLimit userLimit = (UserLimit) limit;
        UserLimit firstLimit = userSettingsHolder.userLimit;
        // The new limit is applied only when both the stored and the new limit are non-null and
        // hideFriendOnlineState differs; while the stored limit is null, no update is taken here.
        if (firstLimit != null &&
                userLimit != null &&
                !Objects.equals(firstLimit.hideFriendOnlineState, userLimit.hideFriendOnlineState)) {

            userSettingsHolder.userLimit = userLimit;
            Integer hideState = userLimit.hideFriendOnlineState;

            // Online state is shown only for a non-null value other than 1; null and 1 both hide
            // it.
            boolean showOnline = false;
            if (hideState != null) {
                showOnline = (hideState != 1);
            }

            userSettingsHolder.showOnlineState = showOnline;
            userSettingsHolder.getContentView();
            // Posts a TaskRunner with code 12 to the content view, so the follow-up runs on that
            // view's message queue.
            userSettingsHolder.getContentView().post(new TaskRunner(userSettingsHolder, 12));
        }
        return null;
    }

    @Override
    public void onClick(int which) {
        Object object = this.target;
        switch (this.kind) {
            case 4:
                // Rebuilds the message from the conversation's WKMsg with the current user as
                // sender, deletes the local copy by its clientMsgNO, then sends the rebuilt
                // message.
                if (which == 1) {
                    WKMsg msg = new WKMsg();
                    WKUIConversationMsg cMsg = (WKUIConversationMsg) object;
                    msg.channelID =
                            cMsg.channelID;
                    msg.channelType =
                            cMsg.channelType;
                    msg.setting =
                            cMsg.getWkMsg().setting;
                    msg.header =
                            cMsg.getWkMsg().header;
                    msg.type =
                            cMsg.getWkMsg().type;
                    msg.content =
                            cMsg.getWkMsg().content;
                    msg.baseContentMsgModel =
                            cMsg.getWkMsg().baseContentMsgModel;
                    msg.fromUID = MediaUrlHelper.getUid();
                    WKIM.getInstance().getMsgManager().deleteWithClientMsgNO(cMsg.getWkMsg().clientMsgNO);
                    WKIM.getInstance().getMsgManager().sendMessage(msg);
                }
                break;
            default:
                MainActivity mainActivity = (MainActivity) object;
                // Button 1 turns off the show_agreement_dialog preference, calls init on the store
                // with its own name and key, and continues to navigateAfterLogin; any other button
                // finishes MainActivity.
                if (which == 1) {
                    PreferencesHelper.getInstance().putBoolean("show_agreement_dialog", false);
                    AgreementStore agreementStore = AppDatabase.instance;
                    agreementStore.init(agreementStore.name, agreementStore.key);
                    mainActivity.navigateAfterLogin();
                } else {
                    mainActivity.finish();
                }
                break;
        }
    }

    @Override
    public void onResult(int code, String msg) {
        switch (this.kind) {
            case 0: {
                // Kind 0: target is cast to p_2 and its b field to ChatActivity. On code 200,
                // requestPending is cleared, but only when requestType is 0.
                androidx.recyclerview.widget.p_2 p2 = (androidx.recyclerview.widget.p_2) this.target;
                if (code == 200) {
                    ChatActivity chatActivity = (ChatActivity) p2.b;
                    if (chatActivity.requestType == 0) {
                        chatActivity.requestPending = false;
                    }
                }
                break;
            }
            default:
                // The other kinds toast the applyed string on 200 and the server message
                // otherwise, both with toast type 3.
                if (code == 200) {

                    ToastHelper.instance.showTypedToast(3, ((ContextHolder) this.target).getContext().getString(R.string.applyed));

                } else {
                    ToastHelper.instance.showTypedToast(3, msg);
                }
                break;
        }

    }
}
