/*
 * Routes many unrelated callback interfaces through one class, where the int type fixed at
 * construction selects what each callback method does. Config and user-limit results store the
 * fetched data and then broadcast update events through the MessageSender singleton. invoke acts
 * as a one-argument function: it builds toolbar items, toggle states and tasks, or forwards
 * messages, channels and edits to the MsgModel singleton. c rebuilds playback objects from a
 * Bundle. The only field is type, so one instance can serve repeated calls, but what it does
 * depends entirely on the type it was created with.
 */
package app.chat.dispatch;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.base.base.WKBaseModel;
import com.chat.base.common.AppConfigCallback;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserLimit;
import com.chat.base.entity.UserLimitInfo;
import com.chat.base.entity.WKAPPConfig;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.view.voice.LineWaveVoiceView;
import com.chat.uikit.view.voice.RecordAudioView;
import toolbar.ChatActivityListener;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.ArrayList;

import app.upload.CallbackAdapter;

import app.apicallback.ApiCallbackAdapter;
import app.chatpage.ChatPage;
import app.connection.ConnectionHandler;
import app.chat.model.ChatEvent;
import app.chat.model.ChatSettingsHolder;
import app.endpoint.ConnectionEvent;
import app.endpoint.MessageEdit;
import app.endpoint.ReleasableHandler;
import app.endpoint.SqlConfig;
import app.chat.model.ToggleState;
import app.endpoint.ToolbarItem;
import task.BaseTask;
import messaging.MessageSender;
import messaging.ReadReceiptListener;
import sync.MsgModel;
import app.sync.MsgService;
import app.playback.PlaybackGroup;
import app.playback.PlaybackGroupState;
import app.recorder.RecorderListener;
import app.user.UserLimitCallback;
import app.sync2.ResultCallback;
import app.usersync.CounterHelper;
import app.usersync.SimpleCallback;
import app.usersync.UserDirectoryHelper;
import app.voice.VoiceRecorderHolder;

/**
 * 按 type 分派行为的多用途回调实现。
 */
public final class ConfigUpdateDispatcher implements ChatActivityListener, com.google.android.exoplayer2.e, AppConfigCallback,
        UserLimitCallback, ReadReceiptListener, ReleasableHandler {
    /**
     * Selector read by every switch in this class. It is final, so an instance keeps the same
     * behavior for its whole life. Values with no matching case fall through to each switch's
     * default branch.
     */
    public final int type;

    /**
     * No validation is done, so an unknown value silently selects the default branches everywhere.
     */
    public ConfigUpdateDispatcher(int i) {
        this.type = i;
    }

    @Override
    public void onAppConfig(int code, String msg, WKAPPConfig data) {
        // Singleton sender used to broadcast update_config after a successful fetch.
        MessageSender b = MessageSender.instance;

        // Both branches are identical: on code 200 the config is stored, then update_config is
        // posted with a null payload.
        switch (this.type) {
            case 5:
                // Only code 200 counts as success. In that case the stored config is replaced by
                // data, which is not null-checked, so a null data is stored as is before listeners
                // are told to re-read it.
                if (200 == code) {
                    ChatSettingsHolder.settings.appConfig = data;
                    b.send(null, "update_config");
                }
                // The log line runs for both outcomes, and within this method it is the only trace
                // of a failed fetch.
                Log.d("SyncData", "onNext: 定时任务获取app配置是否成功：" + (200 == code));
                return;
            default:
                if (200 == code) {
                    ChatSettingsHolder.settings.appConfig = data;
                    b.send(null, "update_config");
                }
                Log.d("SyncData", "onNext: 定时任务获取app配置是否成功：" + (200 == code));
                return;
        }
    }

    /**
     * Opens the contact picker in single-choice mode with chooseBack set. It goes through the
     * activity's registered launcher, so the result returns to that ChatActivity.
     */
    @Override
    public void onChatActivity(ChatActivity activity) {
        Intent intent = new Intent(activity, ChooseContactsActivity.class);
        intent.putExtra("chooseBack", true);
        intent.putExtra("singleChoose", true);
        // Only for channel type 1 is the current channel id passed as unVisibleUIDs. Other channel
        // types send the intent without that extra.
        if (activity.channelType == 1) {
            intent.putExtra("unVisibleUIDs", activity.channelId);
        }
        activity.chooseContactsLauncher.launch(intent);
    }

    /**
     * Type 3 yields a PlaybackGroupState wrapping an array of PlaybackGroup. Any other type reads
     * the Bundle as a single PlaybackGroup.
     */
    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle args) {
        switch (this.type) {
            case 3:
                ArrayList parcelableArrayList = args.getParcelableArrayList(PlaybackGroupState.KEY_GROUPS);
                PlaybackGroup[] groups;
                // A missing list becomes an empty array rather than null, so the state always
                // receives a non-null groups array.
                if (parcelableArrayList == null) {
                    groups = new PlaybackGroup[0];
                } else {
                    groups = new PlaybackGroup[parcelableArrayList.size()];
                    for (int i = 0; i < parcelableArrayList.size(); i++) {
                        // Each list element is cast to Bundle and converted by
                        // PlaybackGroup.CREATOR.c. For example, three bundles give a three-element
                        // array in the same order.
                        groups[i] = (PlaybackGroup) PlaybackGroup.CREATOR.c((Bundle) parcelableArrayList.get(i));
                    }
                }
                // Absent keys fall back to a start time of 0, a count of 0 and the fixed duration
                // default given here.
                return new PlaybackGroupState(groups, args.getLong(PlaybackGroupState.KEY_START_TIME, 0L), args.getLong(PlaybackGroupState.KEY_DURATION, -9223372036854775807L), args.getInt(PlaybackGroupState.KEY_COUNT, 0));
            default:
                // The primitive getters return 0 or false for absent keys. The three array-valued
                // keys are null-checked below and replaced by empty arrays.
                long j = args.getLong(PlaybackGroup.KEY_TIME);

                int i = args.getInt(PlaybackGroup.KEY_COUNT);
                int i2 = args.getInt(PlaybackGroup.KEY_ORIGINAL_COUNT);
                ArrayList parcelableArrayList2 = args.getParcelableArrayList(PlaybackGroup.KEY_URIS);
                int[] iArr = args.getIntArray(PlaybackGroup.KEY_STATES);
                long[] jArr = args.getLongArray(PlaybackGroup.KEY_DURATIONS);
                long j2 = args.getLong(PlaybackGroup.KEY_CONTENT_DURATION);
                boolean z = args.getBoolean(PlaybackGroup.KEY_FLAG);
                // The Uri list is copied into an array through toArray, so a list of two Uris
                // yields a Uri[2].
                return new PlaybackGroup(j, i, i2, iArr == null ? new int[0] : iArr, parcelableArrayList2 == null ? new Uri[0] : (Uri[]) parcelableArrayList2.toArray(new Uri[0]), jArr == null ? new long[0] : jArr, j2, z);
        }
    }

    /**
     * Both branches do the same work: they merge the fetched fields into the stored UserLimitInfo
     * and broadcast the result.
     */
    @Override
    public void onResult(int i, UserLimitInfo userLimitInfo) {
        MessageSender b = MessageSender.instance;

        switch (this.type) {
            case 6:
                // Success needs both code 200 and non-null data. Each failure path only logs and
                // leaves the stored info untouched.
                if (200 == i) {
                    if (userLimitInfo != null) {
                        // Reads the stored record and overwrites only limit, account_count and
                        // password_new_set, so every other stored field survives the merge.
                        UserLimitInfo q = MediaUrlHelper.getUserLimitInfo();
                        q.limit = userLimitInfo.limit;
                        q.account_count = userLimitInfo.account_count;
                        q.password_new_set = userLimitInfo.password_new_set;
                        // Saved before any event is sent, so a listener that reloads from storage
                        // sees the new values.
                        MediaUrlHelper.saveUserLimitInfo(q);
                        // The account-count event is sent even when limit is null. The limit
                        // events below need a non-null limit.
                        b.send(q, "update_user_account_count");
                        UserLimit userLimit = q.limit;
                        if (userLimit != null) {
                            // The same limit object is posted under five separate event keys.
                            b.send(userLimit, "update_user_limit");
                            b.send(q.limit, "update_user_limit_for_chat");
                            b.send(q.limit, "update_user_limit_for_detail");
                            b.send(q.limit, "update_user_limit_for_conversation");
                            b.send(q.limit, "update_user_limit_for_contacts");
                            // Group notices are on only when groupActivityRemind equals 1; any
                            // other value, such as 0 or 2, turns them off. The Integer is unboxed
                            // here, so a null groupActivityRemind throws a NullPointerException.
                            WKIM.getInstance().isShowGroupNotice = q.limit.groupActivityRemind.intValue() == 1;
                            Log.d("SyncData", "发送用户权限更新事件：" + q.limit.groupActivityRemind);
                        }
                    } else {
                        Log.d("SyncData", "onNext: 定时任务获取获取用户信息失败userLimit = null");
                    }
                } else {
                    Log.d("SyncData", "onNext: 定时任务获取获取用户信息失败");
                }
                return;
            default:
                if (200 == i) {
                    if (userLimitInfo != null) {
                        UserLimitInfo q = MediaUrlHelper.getUserLimitInfo();
                        q.limit = userLimitInfo.limit;
                        q.account_count = userLimitInfo.account_count;
                        q.password_new_set = userLimitInfo.password_new_set;
                        MediaUrlHelper.saveUserLimitInfo(q);
                        b.send(q, "update_user_account_count");
                        UserLimit userLimit = q.limit;
                        if (userLimit != null) {
                            b.send(userLimit, "update_user_limit");
                            b.send(q.limit, "update_user_limit_for_chat");
                            b.send(q.limit, "update_user_limit_for_detail");
                            b.send(q.limit, "update_user_limit_for_conversation");
                            b.send(q.limit, "update_user_limit_for_contacts");
                            WKIM.getInstance().isShowGroupNotice = q.limit.groupActivityRemind.intValue() == 1;
                            Log.d("SyncData", "发送用户权限更新事件：" + q.limit.groupActivityRemind);
                        }
                    } else {
                        Log.d("SyncData", "onNext: 定时任务获取获取用户信息失败userLimit = null");
                    }
                } else {
                    Log.d("SyncData", "onNext: 定时任务获取获取用户信息失败");
                }
                return;
        }
    }

    /**
     * Several cases cast obj directly to the type they expect, so passing the wrong kind throws
     * ClassCastException. Cases that only build values ignore obj.
     */
    @Override
    public Object invoke(Object obj) {
        switch (this.type) {
            case 7:
                // Type 7 expects a Context and sets up the directory named by the stored user
                // directory name.
                UserDirectoryHelper.setup((Context) obj, MediaUrlHelper.getUserDirName());
                return null;
            case 10:
                CounterHelper.setValue(0);
                return null;
            case 11:
                int i = R.drawable.ic_chat_toolbar_card;
                // The same drawable fills both icon slots. The item's callback is a dispatcher of
                // type 28, which has no case of its own and so takes the default branch of every
                // method.
                return new ToolbarItem("wk_chat_toolbar_card", i, i, null, new ConfigUpdateDispatcher(28));
            case 12:
                return new ToggleState(true);
            case 13:
                ChatPage chatPage = (ChatPage) obj;
                // Type 13 builds the voice toolbar item by wiring the shared recorder from
                // VoiceRecorderHolder to a freshly inflated recording layout.
                androidx.camera.camera2.internal.q_2 recorder = VoiceRecorderHolder.recorder;

                // A RecorderListener is stored on the shared recorder only when none is set yet,
                // so later calls keep the first one.
                if (((RecorderListener) recorder.d) == null) {
                    recorder.d = new RecorderListener(recorder, 3);
                }

                String[] strArr = new String[2];
                // The chat page is cast to ChatActivity to serve as the Context, so this case
                // needs obj to be a ChatActivity.
                Context context = (ChatActivity) chatPage;
                // Inflated with no parent. The view is passed to the ToolbarItem below, and four
                // of its children are stored on the recorder.
                View inflate = LayoutInflater.from(context).inflate(R.layout.frag_recording_voice_layout, null);
                recorder.f = (RecordAudioView) inflate.findViewById(R.id.ivRecording);
                recorder.g = (TextView) inflate.findViewById(R.id.record_tips);
                recorder.h = (LinearLayout) inflate.findViewById(R.id.pp_layout_cancel);
                recorder.i = (LineWaveVoiceView) inflate.findViewById(R.id.waveVoiceView);

                ((LineWaveVoiceView) recorder.i).setTextColor(-16743170);
                ((LineWaveVoiceView) recorder.i).setLineColor(-16743170);
                ((RecordAudioView) recorder.f).setRecordAudioListener(new ResultCallback(recorder, chatPage));

                strArr[0] = context.getString(R.string.press_talk);
                strArr[1] = context.getString(R.string.hold_to_record);
                // Two prompt strings are stored on the recorder: index 0 holds press_talk and
                // index 1 holds hold_to_record.
                recorder.e_3 = strArr;

                int i2 = R.drawable.ic_chat_toolbar_voice;
                return new ToolbarItem("wk_chat_toolbar_voice", i2, i2, inflate, new SimpleCallback(1));
            case 14:
                Application application = (Application) obj;
                CallbackAdapter adapter = new CallbackAdapter(application, 26);
                // Type 14 expects an Application and returns a ChatEvent task whose listener is a
                // CallbackAdapter of kind 26 built on that application.
                BaseTask chatEvent = new ChatEvent();
                chatEvent.listener = adapter;
                return chatEvent;
            case 15:
                // Type 15 ignores anything that is not a ConnectionEvent, and also events whose
                // key is null or empty. Only the rest reach ConnectionHandler.
                if (obj instanceof ConnectionEvent) {
                    ConnectionEvent connectionEvent = (ConnectionEvent) obj;
                    if (!TextUtils.isEmpty(connectionEvent.key)) {
                        ConnectionHandler.INSTANCE.handle(connectionEvent);
                    }
                }
                return null;
            case 16:
                return new ToggleState(true);
            case 17:
                // Type 17 skips a null edit. Otherwise it sends the channel, message id and new
                // content to MsgService.editMessage, with the response handled by an
                // ApiCallbackAdapter of kind 8 wrapping SimpleCallback 0.
                MessageEdit edit = (MessageEdit) obj;
                if (edit != null) {
                    WKBaseModel model = MsgModel.INSTANCE;
                    SimpleCallback callback = new SimpleCallback(0);
                    model.request(WKBaseModel.createService(MsgService.class).editMessage(edit.channelId, edit.channelType, edit.messageId, edit.content), new ApiCallbackAdapter(callback, 8));
                }
                return null;
            case 18:
                WKMsg wkMsg = (WKMsg) obj;
                if (wkMsg != null) {
                    // A single message is wrapped in a one-element list so that the list-taking
                    // handleMessages can process it.
                    ArrayList list = new ArrayList<>();
                    list.add(wkMsg);
                    MsgModel.INSTANCE.handleMessages(list);
                }
                return null;
            case 19:
                // Type 19 passes the channel's id and type to handleChannel and ignores null.
                if (obj != null) {
                    WKChannel channel = (WKChannel) obj;
                    MsgModel.INSTANCE.handleChannel(channel.channelID, channel.channelType);
                }
                return null;
            case 20:
                if (obj instanceof String) {
                    String clientMsgNo = (String) obj;
                    // Type 20 looks the message up by its client message number. An unknown number
                    // yields null, and then nothing is processed.
                    WKMsg withClientMsgNO = WKIM.getInstance().getMsgManager().getWithClientMsgNO(clientMsgNo);
                    if (withClientMsgNO != null) {
                        ArrayList msgList = new ArrayList<>();
                        msgList.add(withClientMsgNO);
                        MsgModel.INSTANCE.handleMessages(msgList);
                    }
                }
                return null;
            case 21:
                return new ToggleState(true);
            case 22:
                // Type 22 returns null, so a caller of this type gets no ToggleState.
                return null;
            case 23:
                return new ToggleState(true);
            case 24:
                return new ToggleState(true);
            case 25:
                return new SqlConfig("uikit_sql");
            case 26:
                // Type 26 sets its toggle field by field, with enabled true and checked false.
                ToggleState dVar2 = new ToggleState();
                dVar2.enabled = true;
                dVar2.checked = false;
                return dVar2;
            default:
                // Any type without a case returns a ToggleState built with false. This includes 28
                // and the types used only by other methods, such as 3, 5 and 6.
                return new ToggleState(false);
        }
    }

    /**
     * Empty, because the only field is the type selector.
     */
    @Override
    public void release() {
    }

    /**
     * Always selects type 7; the helper argument is not stored. invoke then runs the
     * user-directory setup for whatever Context it is given.
     */
    public ConfigUpdateDispatcher(UserDirectoryHelper helper) {
        this.type = 7;
    }
}
