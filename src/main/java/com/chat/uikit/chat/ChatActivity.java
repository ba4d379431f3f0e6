/*
 * Wires one channel, given by the channelId and channelType extras, to the IM SDK. The history is
 * loaded once into MessageAdapter, and listeners registered under LISTENER_KEY append new
 * messages, refresh changed rows and update the title until onDestroy removes them. The input row
 * sends through sendContent, which attaches a pending reply, while edit mode calls updateMsgEdit
 * instead. The pinned bar, read reports and extra syncs run through helper objects that get this
 * activity and its public fields, two RxJava timers drive the periodic work, and only one voice
 * message plays at a time.
 */
package com.chat.uikit.chat;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.util.c_2;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p_2;
import androidx.sqlite.db.framework.e;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.PopupMenuItem;
import com.chat.base.entity.StickerEntity;
import com.chat.base.glide.ChooseMimeType;
import com.chat.base.msg.ChatAdapter;
import com.chat.uikit.R;
import com.chat.uikit.chat.msgmodel.WKCardContent;
import com.chat.uikit.enity.WKPinnedMsg;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.db.ConversationDbManager;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;
import com.lorvevan.wukongim.msgmodel.WKFileContent;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKReply;
import com.lorvevan.wukongim.msgmodel.WKTextContent;
import com.lorvevan.wukongim.msgmodel.WKVoiceContent;
import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.callback.ActionDispatcher;
import app.captcha.ListUtils;
import audio.AudioProgressTracker;
import app.captcha.PopupMenuHelper;
import app.chat.ChatView;
import app.chat.listeners.CallClickListener;
import app.chat.listeners.ChatPanelHolder;
import app.chat.listeners.ChatPanelListener;
import app.chat.listeners.MultiActionListener;
import app.chat.listeners.PinnedSyncCallback;
import app.chat.listeners.StickerActionListener;
import app.chat.listeners.SyncTimerObserver;
import app.chat.listeners.VideoCallListener;
import app.chat.service.CallbackDelegate;
import app.chat.service.UserLimitHolder;
import app.chatpage.ChatPage;
import app.endpoint.ToolbarItem;
import app.imageloader.ImageLoaderHolder;
import app.sync.ChannelService;
import app.sync.WKModelHolder;
import app.tasks.TaskRunner;
import app.util.MixedHandler;
import chat.media.ForwardClickListener;
import chat.media.PinnedMessageAdapter;
import chat.media.PinnedMessageAdapter2;
import common.OnResultListener;
import conversation.ChatItem;
import database.AppDatabase;
import dialog.DialogUtils;
import holders.RefTriple;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import messaging.MessageSender;
import msgitem.ChatMsgItem;
import sticker.StickerStore;
import tuples.RefPair;
import voice.VoicePlaybackListener;
import viewbinding.ActChatLayoutBinding;

/**
 * The chat screen of one channel: its messages (stored, synced and arriving), the unread bar, the
 * input row that sends text, images and quoted replies or edits a message, a message's actions
 * (reply, edit, pin, copy, forward, resend), voice playback, the pinned-message bar, read reports
 * on a timer, the call buttons, clearing the history, and the chat toolbar (the modules'
 * "chat_toolbar" items, the emoji item's sticker panel and the red envelope).
 */
public class ChatActivity extends WKBaseActivity<ActChatLayoutBinding> implements ChatPage, ChatView {
    /**
     * The same key registers and removes all three SDK listeners, so initListener and onDestroy
     * must use the same value.
     */
    private static final String LISTENER_KEY = "ChatActivity";

    public ActChatLayoutBinding binding;
    public String channelId;
    public byte channelType;
    /** The message list's adapter; msgAdapter is the same one. */
    public MessageAdapter adapter;
    public MessageAdapter msgAdapter;
    public RecyclerView listView;
    public StatePanel panel;
    public ChatPanelHolder panelHolder;
    /** New messages not yet seen (the title's unread bar) and those arrived below the visible rows. */
    public int unreadCount;
    public int pendingCount;
    /** Read reports: ticks since the last read-state sync, messages read but not yet reported. */
    public int readReportCount;
    /**
     * Only onNewMsgs adds to this list here: incoming messages from others that ask for a receipt.
     */
    public final ArrayList<WKMsg> pendingReadMsgs = new ArrayList<>();
    public boolean canReportRead = true;
    public Disposable syncExtraDisposable;
    public Disposable readReportDisposable;
    /** The channel's pinned messages; pinnedList and pagerItems are the same list. */
    public final ArrayList<WKPinnedMsg.MessagesDTO> pinnedMessages = new ArrayList<>();
    /**
     * These are aliases, not copies. pinnedContentAdapter was built on pinnedMessages, so a change
     * made through any of the three names changes the pager's data, though the adapter still has
     * to be notified.
     */
    public final ArrayList<WKPinnedMsg.MessagesDTO> pinnedList = pinnedMessages;
    public final ArrayList<WKPinnedMsg.MessagesDTO> pagerItems = pinnedMessages;
    public boolean pinnedVisible;
    public PinnedMessageAdapter pinnedAdapter;
    public PinnedMessageAdapter2 pinnedContentAdapter;
    /** The kind of the request in flight and whether one is pending. */
    public int requestType;
    public boolean requestPending;
    public ActivityResultLauncher<Intent> chooseContactsLauncher;
    private ActivityResultLauncher<Intent> fileLauncher;
    private ActivityResultLauncher<String> permissionLauncher;
    private OnResultListener permissionListener;
    /**
     * Set by showReplyMsg and used up by the next sendContent, which clears it, so only one
     * message is quoted at a time.
     */
    private WKMsg replyMsg;
    /**
     * While set, the send button edits this message instead of sending a new one; it is cleared
     * once the edit is made.
     */
    private WKMsg editMsg;
    /**
     * The voice message now playing, or null. A new playVoice call or onDestroy stops its progress
     * updates and releases its player.
     */
    private AudioProgressTracker voicePlayer;

    @Override
    public ActChatLayoutBinding getViewBinding() {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.act_chat_layout, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        channelId = getIntent().getStringExtra("channelId");
        // A missing channelType defaults to 1; the code further down treats type 2 as a group.
        channelType = getIntent().getByteExtra("channelType", (byte) 1);
        // All three launchers are registered before super.onCreate, because
        // registerForActivityResult must be called before the activity is started.
        chooseContactsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::sendCards);
        fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::sendFile);
        // permissionListener is set by requestPermission just before launch, so the answer reaches
        // the action that asked for it.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                granted -> permissionListener.onResult(granted));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // binding is the same object as wkVBinding, exposed under a public name.
        binding = wkVBinding;
        adapter = new MessageAdapter(this);
        msgAdapter = adapter;
        listView = binding.recyclerView;
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        panel = new StatePanel(this);
        panelHolder = new ChatPanelHolder(this);
        panelHolder.panelBinding = new ChatPanelHolder.PanelBinding();
        panelHolder.panelBinding.panelSwitchLayout = findViewById(R.id.panel_switch_layout);
        panelHolder.emojiButton = binding.emojiIv;
        pinnedAdapter = new PinnedMessageAdapter();
        pinnedContentAdapter = new PinnedMessageAdapter2(R.layout.item_pinned_message, pinnedMessages);
        binding.pinnedPager.setAdapter(pinnedContentAdapter);
        resetTitleState();
        ArrayList<ToolbarItem> tools = new ArrayList<>();
        // Of the items registered under "chat_toolbar", only the ToolbarItem ones are kept;
        // anything else in the list is ignored.
        for (Object item : MessageSender.instance.getMenus(this, "chat_toolbar")) {
            if (item instanceof ToolbarItem) {
                tools.add((ToolbarItem) item);
            }
        }
        // The red envelope item is always added last, after the registered items. Its tap runs the
        // "send_red_en" action through MessageSender for this chat's channel.
        tools.add(new ToolbarItem("send_red_en", R.drawable.ic_chat_toolbar_red_envelope, -1, null,
                activity -> MessageSender.instance.invoke(activity.getChannel(), "send_red_en")));
        RecyclerView toolbar = findViewById(R.id.toolbarRecyclerView);
        toolbar.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        toolbar.setAdapter(new ToolbarAdapter(this, tools));
        // A sticker added from the panel shows in it.
        MessageSender.instance.register("wk_refresh_favorite_sticker", sticker -> {
            // Before the emoji panel has been opened there is no sticker adapter, and the sticker
            // is ignored; the null return value is not used for anything.
            if (panelHolder.stickerAdapter != null) {
                panelHolder.stickerAdapter.addData(sticker);
            }
            return null;
        });
        // The result replaces the whole list rather than merging into it, then the list scrolls to
        // the last row, or to row 0 when it is empty.
        WKIM.getInstance().getMsgManager().getOrSyncHistoryMessages(channelId, channelType, 0, 30, msgs -> {
            List<ChatItem> items = new ArrayList<>();
            for (WKMsg msg : msgs) {
                items.add(new ChatItem(msg));
            }
            adapter.setList(items);
            listView.scrollToPosition(Math.max(items.size() - 1, 0));
        });
        // The messages unread on opening show in the bar below the title until it is tapped.
        WKUIConversationMsg conversation = ConversationDbManager.getInstance().query(channelId, channelType);
        // A chat with no stored conversation counts as having no unread messages.
        unreadCount = conversation == null ? 0 : conversation.unreadCount;
        ((TextView) findViewById(R.id.unreadTv)).setText(getString(R.string.unread_msg_count, unreadCount));
        showUnreadBar();
        binding.titleBar.floatLayout.setOnClickListener(v -> {
            // Scrolls to the first unread row: with 50 rows and 8 unread, to position 42. More
            // unread than rows clamps to position 0.
            listView.scrollToPosition(Math.max(adapter.getItemCount() - unreadCount, 0));
            unreadCount = 0;
            showUnreadBar();
        });
        // The unread count is cleared only after it has been read above; swapping the two steps
        // would always show 0.
        WKIM.getInstance().getConversationManager().clearUnread(channelId, channelType);
        // updateExtra is true only for this first sync; refreshPinnedMsg passes false.
        syncPinned(true);
        // Two main-thread timers, one every 10 seconds and one every 3 seconds, drive
        // SyncTimerObserver instances built with 0 and 1. Each first ticks after one full period,
        // not at once.
        Observable.interval(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SyncTimerObserver(this, 0));
        Observable.interval(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SyncTimerObserver(this, 1));
    }

    @Override
    public void initListener() {
        // The pinned bar's list icon opens all the chat's pinned messages.
        binding.pinnedListView.setOnClickListener(v -> startActivity(new Intent(this, PinnedListActivity.class).putExtra("pinnedMessages", pinnedMessages)));
        if (channelType == 2) {
            // A group chat's title opens the group's details.
            binding.toolbarBinding.titleCenterText.setOnClickListener(v -> startActivity(
                    new Intent(this, com.chat.uikit.group.GroupDetailActivity.class).putExtra("channelId", channelId)));
        }
        binding.sendIv.setOnClickListener(v -> {
            // The text is trimmed, so input of spaces only sends nothing and leaves editMsg as it
            // was.
            String text = binding.editText.getText() == null ? "" : binding.editText.getText().toString().trim();
            // An edit replaces editMsg's content with a new text content and then leaves edit
            // mode; it bypasses sendContent, so any pending reply stays pending.
            if (!text.isEmpty() && editMsg != null) {
                WKIM.getInstance().getMsgManager().updateMsgEdit(editMsg, new WKTextContent(text));
                editMsg = null;
                binding.editText.setText("");
            } else if (!text.isEmpty()) {
                sendContent(new WKTextContent(text));
                binding.editText.setText("");
            }
        });
        ImageView more = findViewById(R.id.moreIv);
        more.setImageResource(R.drawable.ic_chat_more);
        more.setVisibility(View.VISIBLE);
        // The more icon offers a single entry, clearing the history, behind a confirmation dialog.
        more.setOnClickListener(v -> PopupMenuHelper.show(v, Collections.singletonList(new PopupMenuItem(R.string.clear_history, 0, () ->
                DialogUtils.showDialog(this, null, getString(R.string.clear_history_tip), true, getString(R.string.cancel), getString(R.string.sure), which -> {
                    // On confirm (which == 1), the channel's stored messages are cleared and the
                    // list is emptied. CallClickListener receives the choice either way.
                    if (which == 1) {
                        WKIM.getInstance().getMsgManager().clearWithChannel(channelId, channelType);
                        adapter.setList(new ArrayList<>());
                    }
                    new CallClickListener(this).onClick(which);
                })))));
        View voiceCall = findViewById(R.id.voiceCallIv);
        // The call icons may be missing from the layout, hence the null checks. Each one asks for
        // its permission before its listener runs.
        if (voiceCall != null) {
            voiceCall.setOnClickListener(v -> requestPermission(Manifest.permission.RECORD_AUDIO, new CallClickListener(this)));
        }
        View videoCall = findViewById(R.id.videoCallIv);
        if (videoCall != null) {
            videoCall.setOnClickListener(v -> requestPermission(Manifest.permission.CAMERA, new VideoCallListener(this)));
        }
        ChatPanelListener keyboardListener = new ChatPanelListener(this);
        // The keyboard's height and visibility are read from the IME insets on every insets
        // change, and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            keyboardListener.onKeyboardStateChanged(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom,
                    insets.isVisible(WindowInsetsCompat.Type.ime()));
            return insets;
        });
        WKIM.getInstance().getMsgManager().addOnNewMsgListener(LISTENER_KEY, this::onNewMsgs);
        WKIM.getInstance().getMsgManager().addOnRefreshMsgListener(LISTENER_KEY, (msg, isEnd) -> refreshMsg(msg));
        WKIM.getInstance().getChannelManager().addOnRefreshChannelInfo(LISTENER_KEY, (channel, isEnd) -> {
            // Only a change to this chat's own channel updates the title.
            if (channel.channelID.equals(channelId) && channel.channelType == channelType) {
                resetTitleState();
            }
        });
    }

    /**
     * If the permission is already granted, the listener runs at once with true. Otherwise the
     * listener is kept and receives the dialog's answer through permissionLauncher. A second
     * request made before the first is answered replaces the kept listener.
     */
    private void requestPermission(String permission, OnResultListener listener) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onResult(true);
        } else {
            permissionListener = listener;
            permissionLauncher.launch(permission);
        }
    }

    private void onNewMsgs(List<WKMsg> msgs) {
        for (WKMsg msg : msgs) {
            // Messages of other channels are skipped; only this chat's messages are added to the
            // list.
            if (!channelId.equals(msg.channelID) || channelType != msg.channelType) {
                continue;
            }
            adapter.addData(new ChatItem(msg));
            // Only others' messages that ask for a receipt (setting.receipt == 1) wait for a read
            // report; own messages and messages with no sender are not queued.
            if (msg.fromUID != null && !msg.fromUID.equals(WKIM.getInstance().getUid()) && msg.setting.receipt == 1) {
                pendingReadMsgs.add(msg);
            }
        }
        // Scrolls to the bottom after every batch, even when none of its messages belonged to this
        // chat.
        listView.scrollToPosition(Math.max(adapter.getItemCount() - 1, 0));
    }

    private void refreshMsg(WKMsg msg) {
        // Rows are matched by clientMsgNO, and a message that is not in the list is ignored.
        int i = indexOf(msg);
        if (i >= 0) {
            adapter.items.set(i, new ChatItem(msg));
            adapter.notifyItemChanged(i);
        }
    }

    public WKChannel getChannel() {
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(channelId, channelType);
        // A channel unknown to the channel manager gets a bare WKChannel with only its id and
        // type, so callers never receive null.
        return channel != null ? channel : new WKChannel(channelId, channelType);
    }

    public WKChannel currentChannel() {
        return getChannel();
    }

    private void showUnreadBar() {
        p_2 scrollListener = new p_2();
        scrollListener.b = this;
        new TaskRunner(scrollListener, 8).run();
    }

    /** Shows the title: the channel's remark, else its name, else its id. */
    public void resetTitleState() {
        WKChannel channel = getChannel();
        String title = !TextUtils.isEmpty(channel.channelRemark) ? channel.channelRemark
                : !TextUtils.isEmpty(channel.channelName) ? channel.channelName : channelId;
        binding.toolbarBinding.titleCenterText.setText(title);
    }

    public void showMessage(int resId) {
        showSingleBtnDialog(getString(resId));
    }

    /** Starts an audio or video call with this chat's user through the call kit. */
    public void startCall(String callType) {
        // Any callType other than "video" places an audio call; channelId is passed as the party
        // to call.
        TUICallKit.createInstance(this).call(channelId, "video".equals(callType) ? TUICallDefine.MediaType.Video : TUICallDefine.MediaType.Audio);
    }

    /** Sends a content to this chat, quoting the message being replied to, if any. */
    public void sendContent(WKMessageContent content) {
        // The quote carries the quoted message's id, sequence, sender and content. The quote is
        // cleared and its hint hidden before sending, so it applies to one message only.
        if (replyMsg != null) {
            WKReply reply = new WKReply();
            reply.message_id = replyMsg.messageID;
            reply.message_seq = replyMsg.messageSeq;
            reply.from_uid = replyMsg.fromUID;
            reply.payload = replyMsg.baseContentMsgModel;
            content.reply = reply;
            replyMsg = null;
            binding.hitTv.setVisibility(View.GONE);
        }
        // getChannel supplies a channel even when none is stored, so sending never gets a null
        // channel.
        WKIM.getInstance().getMsgManager().send(content, getChannel());
    }

    /** Quotes a message in the next message sent. */
    public void showReplyMsg(WKMsg msg) {
        replyMsg = msg;
        // A message with no content shows an empty quote hint.
        binding.hitTv.setText(msg.baseContentMsgModel == null ? "" : msg.baseContentMsgModel.getDisplayContent());
        binding.hitTv.setVisibility(View.VISIBLE);
    }

    /** The actions of a long-pressed message: reply, edit (own text), pin or unpin, copy and forward. */
    public void showMsgMenu(View anchor, WKMsg msg) {
        List<PopupMenuItem> items = new ArrayList<>();
        items.add(new PopupMenuItem(R.string.msg_reply, 0, () -> showReplyMsg(msg)));
        // Edit is offered only for text messages sent by the current user; choosing it fills the
        // input, and the send button then applies the edit.
        if (msg.baseContentMsgModel instanceof WKTextContent && msg.fromUID.equals(WKIM.getInstance().getUid())) {
            items.add(new PopupMenuItem(R.string.edit_msg, 0, () -> {
                editMsg = msg;
                binding.editText.setText(ListUtils.getDisplayContent(msg));
            }));
        }
        // The label follows remoteExtra.isPinned, but the same pinMessage request is sent either
        // way. MixedHandler receives the result along with this message and this activity.
        items.add(new PopupMenuItem(msg.remoteExtra.isPinned == 1 ? R.string.msg_cancel_pinned : R.string.msg_pinned, 0, () -> {
            JSONObject params = new JSONObject();
            params.put("message_id", msg.messageID);
            params.put("message_seq", msg.messageSeq);
            params.put("channel_id", channelId);
            params.put("channel_type", channelType);
            WKModelHolder.instance.request(WKBaseModel.createService(ChannelService.class).pinMessage(params), new MixedHandler(0, msg, this));
        }));
        items.add(new PopupMenuItem(R.string.copy, 0, () -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", ListUtils.getDisplayContent(msg)));
            showToast(R.string.copyed);
        }));
        items.add(new PopupMenuItem(R.string.forward, 0, () -> new ForwardClickListener(msg.baseContentMsgModel, null).onClick(0)));
        PopupMenuHelper.show(anchor, items);
    }

    /**
     * Plays a voice message from its file when it was recorded here, else from its url, in place
     * of the one playing; the row's bar shows the progress.
     */
    public void playVoice(ChatMsgItem item, ProgressBar bar) {
        if (voicePlayer != null) {
            // The previous player's progress updates are removed before it is released, so no
            // update runs against a released player.
            voicePlayer.handler.removeCallbacks(voicePlayer.progressRunnable);
            voicePlayer.player.release();
        }
        WKVoiceContent voice = (WKVoiceContent) item.wkMsg.baseContentMsgModel;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(!TextUtils.isEmpty(voice.localPath) && new File(voice.localPath).exists() ? voice.localPath : voice.url);
        } catch (IOException e) {
            // If the source cannot be set, the exception's message is shown and nothing plays.
            showToast(e.getMessage());
            return;
        }
        AudioProgressTracker tracker = new AudioProgressTracker(player);
        tracker.playingKey = item.wkMsg.clientMsgNO;
        // The progress value is multiplied by 100 before it reaches the row's bar, so 0.5 sets 50.
        tracker.listeners.add(new VoicePlaybackListener(new VoicePlaybackListener.Item(item.wkMsg),
                progress -> bar.setProgress((int) (progress * 100)), bar::invalidate));
        // Completion only stops the progress updates; the player is kept until the next playVoice
        // or onDestroy releases it.
        player.setOnCompletionListener(mp -> tracker.handler.removeCallbacks(tracker.progressRunnable));
        // Playback and progress updates start only when the asynchronous prepare finishes.
        player.setOnPreparedListener(mp -> {
            mp.start();
            tracker.handler.post(tracker.progressRunnable);
        });
        player.prepareAsync();
        // The tracker is stored before preparing finishes, so a quick second tap or onDestroy can
        // still release it.
        voicePlayer = tracker;
    }

    /** A failed message: once confirmed, it is sent again in place of the failed copy. */
    public void resendMsg(WKMsg msg) {
        // The failed message is wrapped as a conversation message for a MultiActionListener built
        // with the code 4.
        WKUIConversationMsg conversationMsg = new WKUIConversationMsg();
        conversationMsg.channelID = msg.channelID;
        conversationMsg.channelType = msg.channelType;
        conversationMsg.setWkMsg(msg);
        MultiActionListener resend = new MultiActionListener(conversationMsg, 4);
        DialogUtils.showDialog(this, null, getString(R.string.str_resend_msg_tips), true, getString(R.string.cancel), getString(R.string.sure), which -> {
            if (which == 1) {
                // On confirm, the failed row is removed first, and then MultiActionListener
                // receives the choice.
                adapter.removeAt(indexOf(msg));
            }
            resend.onClick(which);
        });
    }

    /**
     * A linear search by clientMsgNO that returns -1 when the message is not in the list.
     */
    private int indexOf(WKMsg msg) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).message.clientMsgNO.equals(msg.clientMsgNO)) {
                return i;
            }
        }
        return -1;
    }

    /** A message was pinned or unpinned: its row and the pinned bar are refreshed. */
    public void refreshPinnedMsg(WKMsg msg) {
        refreshMsg(msg);
        // The row is refreshed first, then the pinned list is synced again with updateExtra false.
        syncPinned(false);
    }

    private void syncPinned(boolean updateExtra) {
        // The request body carries only the channel id and type.
        JSONObject params = new JSONObject();
        params.put("channel_id", channelId);
        params.put("channel_type", channelType);
        WKModelHolder.instance.request(WKBaseModel.createService(ChannelService.class).syncPinnedMessages(params),
                new PinnedSyncCallback(this, updateExtra));
    }

    /** The chat was read: its unread count is cleared here and on the server. */
    public void syncReadState() {
        // Clears the count in three places: this field, the local conversation and, through
        // WKModelHolder, the count held for the channel.
        unreadCount = 0;
        WKIM.getInstance().getConversationManager().clearUnread(channelId, channelType);
        WKModelHolder.model.updateUnreadCount(channelId, channelType, 0, null);
    }

    /** The friends chosen for the card item: each one's contact card is sent to this chat. */
    private void sendCards(ActivityResult result) {
        // A cancelled pick, or a result with no data, sends nothing.
        if (result.getResultCode() != RESULT_OK || result.getData() == null) {
            return;
        }
        // chooseBackData is read as a list of WKChannel. Each chosen friend becomes a card message
        // of its own, sent through an ActionDispatcher for this chat.
        for (Object item : (List<?>) result.getData().getSerializableExtra("chooseBackData")) {
            WKChannel friend = (WKChannel) item;
            WKCardContent card = new WKCardContent();
            card.uid = friend.channelID;
            card.name = friend.channelName;
            new ActionDispatcher(this, 9, card, getChannel()).onConfirm(new ArrayList<>());
        }
    }

    /**
     * Picks images and videos in the project's chooser; the picked media is sent under the user's
     * upload limits.
     */
    public void openAlbum() {
        // The chooser reports back through a CallbackDelegate built with this activity and the
        // current user-limit state.
        ImageLoaderHolder.imageLoader.d(this, 9, true, ChooseMimeType.all, false, 0L,
                new CallbackDelegate(new RefPair(this, UserLimitHolder.userLimitState), 0));
    }

    /**
     * The emoji item's panel: the favourite stickers of the sticker table, an add button (images
     * picked in the chooser become stickers) and, on a long press, a sticker's delete mark, which
     * asks before the sticker is deleted.
     */
    View stickerPanel() {
        View view = getLayoutInflater().inflate(R.layout.view_emoji_panel, null);
        List<Object> stickers = new ArrayList<>();
        // try-with-resources closes the cursor even if reading an entity fails.
        try (Cursor cursor = AppDatabase.instance.getDb().rawQuery("select * from sticker_tab where platform = ? and emoji_id > ?", new String[]{"0", "0"})) {
            while (cursor.moveToNext()) {
                stickers.add(StickerStore.readEntity(cursor));
            }
        }
        // The panel is rebuilt on every open: each call reads the table again and replaces
        // panelHolder.stickerAdapter, the adapter the favourite-sticker event above adds to.
        panelHolder.stickerAdapter = new com.chad.library.adapter.base.e(R.layout.item_sticker_layout, stickers) {
            @Override
            public void j(BaseViewHolder holder, Object item) {
                StickerEntity sticker = (StickerEntity) item;
                c_2.n(m(), MediaUrlHelper.getShowUrl(sticker.emojiUrl), holder.getView(R.id.stickerIv));
                // The delete mark stays hidden until a long press sets showDelete on the sticker
                // and rebinds that row. The flag lives on the sticker object, so it lasts as long
                // as this adapter holds it.
                holder.setGone(R.id.deleteIv, !sticker.showDelete);
                holder.itemView.setOnLongClickListener(v -> {
                    sticker.showDelete = true;
                    notifyItemChanged(holder.getLayoutPosition());
                    return true;
                });
                // StickerActionListener gets the row's position as it was when the delete mark was
                // bound.
                holder.getView(R.id.deleteIv).setOnClickListener(v -> DialogUtils.showDialog(ChatActivity.this, getString(R.string.delete_favorite_sticker),
                        getString(R.string.delete_favorite_sticker_desc), true, getString(R.string.cancel), getString(R.string.sure),
                        new StickerActionListener(sticker, panelHolder, holder.getLayoutPosition())));
            }
        };
        RecyclerView grid = view.findViewById(R.id.recyclerView);
        // Stickers are shown in a grid of four columns.
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(panelHolder.stickerAdapter);
        // The same chooser call as in openAlbum, except that the third argument is false and
        // CallbackDelegate gets a RefTriple with a null first element and the code 1.
        view.findViewById(R.id.addIv).setOnClickListener(v -> ImageLoaderHolder.imageLoader.d(this, 9, false, ChooseMimeType.all, false, 0L,
                new CallbackDelegate(new RefTriple(null, this, UserLimitHolder.userLimitState), 1)));
        return view;
    }

    /** Opens the file chooser; the chosen file is sent as a file message. */
    public void chooseFile() {
        fileLauncher.launch(new Intent(this, ChooseFileActivity.class));
    }

    private void sendFile(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            // ChooseFileActivity returns the file's path under "path". Because the file goes
            // through sendContent, it also carries any pending quote.
            sendContent(new WKFileContent(result.getData().getStringExtra("path")));
        }
    }

    /** A tap on a message row closes the input panel and keyboard. */
    public void onChatItemClick() {
        new e(this, 4).invoke();
    }

    @Override
    protected void onDestroy() {
        // Removing the SDK listeners stops callbacks that would otherwise reach this destroyed
        // screen.
        super.onDestroy();
        WKIM.getInstance().getMsgManager().removeNewMsgListener(LISTENER_KEY);
        WKIM.getInstance().getMsgManager().removeRefreshMsgListener(LISTENER_KEY);
        WKIM.getInstance().getChannelManager().removeRefreshChannelInfo(LISTENER_KEY);
        // Neither disposable is set in this class, so either may still be null here.
        if (syncExtraDisposable != null) {
            syncExtraDisposable.dispose();
        }
        if (readReportDisposable != null) {
            readReportDisposable.dispose();
        }
        if (voicePlayer != null) {
            voicePlayer.handler.removeCallbacks(voicePlayer.progressRunnable);
            voicePlayer.player.release();
            voicePlayer = null;
        }
    }

    /** The message list; items is the adapter's own data list. */
    public static class MessageAdapter extends ChatAdapter {
        public final List<ChatItem> items;

        public MessageAdapter(ChatActivity activity) {
            super(activity);
            // items is the adapter's own data list, so it sees every add and remove made through
            // the adapter, and items.set changes a row in place.
            items = (List) getData();
        }

        public void insertItem(int position, ChatItem item) {
            // Goes through addData, so the adapter is notified of the insertion.
            addData(position, item);
        }
    }

    /** The chat toolbar: a tap shows the item's view in the panel (or closes it) and runs its action. */
    static final class ToolbarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ChatActivity activity;
        private final List<ToolbarItem> items;

        ToolbarAdapter(ChatActivity activity, List<ToolbarItem> items) {
            this.activity = activity;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each icon is a 40dp square converted to pixels: 40 times the density, so 110 pixels
            // at a density of 2.75.
            int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
            ImageView icon = new ImageView(parent.getContext());
            icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(icon) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ToolbarItem item = items.get(position);
            ((ImageView) holder.itemView).setImageResource(item.imgResourceID);
            holder.itemView.setContentDescription(item.sid);
            holder.itemView.setOnClickListener(v -> {
                FrameLayout container = activity.binding.panel.container;
                // The panel holds one item's view at a time, so each tap clears it first; an item
                // with no view leaves it empty.
                container.removeAllViews();
                // The emoji item builds a new sticker panel on every tap, while other items reuse
                // their own bottomView.
                View bottomView = "wk_chat_toolbar_emoji".equals(item.sid) ? activity.stickerPanel() : item.bottomView;
                if (bottomView != null) {
                    // A view still attached elsewhere, for example from an earlier tap, is
                    // detached first, because a view can have only one parent.
                    if (bottomView.getParent() != null) {
                        ((ViewGroup) bottomView.getParent()).removeView(bottomView);
                    }
                    container.addView(bottomView);
                }
                // The item's action runs even when there is no view to show.
                if (item.listener != null) {
                    item.listener.onChatActivity(activity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** The bottom panel (emoji, stickers, tools) with its open state. */
    public static class StatePanel extends FrameLayout {
        public int state;

        public StatePanel(ChatActivity activity) {
            super(activity);
        }

        public void setState(int state, boolean animate) {
            // Only the state is recorded; no view changes here.
            this.state = state;
        }
    }
}
