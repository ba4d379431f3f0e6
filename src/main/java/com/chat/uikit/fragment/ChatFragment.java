/*
 * Runs the conversation list for the main screen. onCreateView builds the list and its swipe menu,
 * then adds IM listeners for connection status, conversation refresh, channel refresh and new
 * messages, all under one key; onDestroyView removes them. Most callbacks are posted to the view
 * and end in refresh(), which rebuilds the adapter from the IM database. refresh() needs
 * pcLoginView and adapter, so it only works after onCreateView. disconnectTimer holds the one
 * pending disconnect delay, and the static updateTop reaches the list through the public adapter
 * field.
 */
package com.chat.uikit.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.l1_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseModel;
import com.chat.base.common.CommonModel;
import com.chat.base.config.PrefsStore;
import com.chat.login.ui.PCLoginViewActivity;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.enity.ChatConversationMsg;
import com.lorvevan.wukongim.WKIM;
import com.chat.base.config.MediaUrlHelper;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.manager.ConnectionManager;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import model.FriendModelHolder;
import app.captcha.ContactRelationHelper;
import app.helper.AmountFormatter;
import com.hjq.permissions.permission.OverlayPermission;
import app.callback.MultiCallback;
import app.group.GroupModelHolder;
import app.net.dns.DnsResolver;
import app.sync2.ChatHelper;
import app.user.ApiHolder;
import app.user.UserApi;
import app.ui.listeners.ConversationMenuListener;
import app.ui.listeners.DelayedTask;
import callback.ItemClickListener;
import callback.SyncCallback;
import messaging.MessageSender;

/**
 * The conversation list of the main tabs: newest first, each row with a swipe menu to pin, mute or
 * delete it; a tap opens the chat. New messages refresh the list and post a notification; a
 * connection lost for a few seconds shows the disconnect banner.
 */
public class ChatFragment extends Fragment {
    /**
     * The same key adds every IM listener in onCreateView and removes it in onDestroyView, so the
     * two places must agree.
     */
    private static final String LISTENER_KEY = "chat_fragment";
    /**
     * A drop that reconnects within these 3000 ms cancels the timer before it fires, so the banner
     * never shows.
     */
    private static final long DISCONNECT_DELAY_MS = 3000;

    /**
     * Null until onCreateView runs; updateTop checks it before calling refresh().
     */
    public ConversationAdapter adapter;
    private View disconnectView;
    private View pcLoginView;
    /**
     * Non-null only while a disconnect delay is pending; onConnectionStatus checks for null so it
     * never schedules a second timer.
     */
    private Timer disconnectTimer;
    /**
     * Set on the first request; after that, showFindIcon asks again only when the permission is
     * already granted.
     */
    private boolean overlayAsked;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_chat_conversation_layout, container, false);
        SwipeRecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Converts 72 dp to pixels for every menu item; at density 3.0 that is (int) 216.0 = 216
        // px.
        int width = (int) (72 * getResources().getDisplayMetrics().density);
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            // position indexes the adapter's current data, so the menu matches the list as last
            // refreshed; a row with no channel gets the pin label.
            WKChannel channel = adapter.getData().get(position).uiConversationMsg.getWkChannel();
            rightMenu.addMenuItem(menuItem(channel != null && channel.top == 1 ? R.string.cancel_top : R.string.msg_top, 0xFF8E8E93, width));
            rightMenu.addMenuItem(menuItem(R.string.mute, 0xFFFF9500, width));
            rightMenu.addMenuItem(menuItem(R.string.base_delete, 0xFFFF3B30, width));
        });
        // The listener holds this fragment, so the pin, mute and delete items can act on it.
        recyclerView.setOnItemMenuClickListener(new ConversationMenuListener(this));
        recyclerView.setOnItemClickListener((itemView, position) -> {
            // The row gives the channel ID and type, which ChatActivity receives as the
            // "channelId" and "channelType" extras.
            WKUIConversationMsg msg = adapter.getData().get(position).uiConversationMsg;
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            intent.putExtra("channelId", msg.channelID);
            intent.putExtra("channelType", msg.channelType);
            startActivity(intent);
        });
        adapter = new ConversationAdapter();
        recyclerView.setAdapter(adapter);
        disconnectView = view.findViewById(R.id.connectBox);
        pcLoginView = view.findViewById(R.id.pcLoginTv);
        pcLoginView.setOnClickListener(v -> startActivity(new Intent(getActivity(), PCLoginViewActivity.class)));
        MessageSender.instance.register("show_disconnect_screen", context -> {
            // view.post applies the change on the main thread, whatever thread the sender calls
            // from.
            view.post(() -> disconnectView.setVisibility(View.VISIBLE));
            return null;
        });
        // An app config with a find page brings the find icon, once drawing over other apps is allowed.
        MessageSender.instance.register("update_config", context -> {
            // Posted like the banner so that showFindIcon, which uses the activity and context,
            // runs on the main thread.
            view.post(this::showFindIcon);
            return null;
        });
        // Status changes are posted because onConnectionStatus touches views and the timer field;
        // the reason argument is ignored.
        WKIM.getInstance().getConnectionManager().addOnConnectionStatusListener(LISTENER_KEY,
                (status, reason) -> view.post(() -> onConnectionStatus(status)));
        // A conversation sync and a changed channel (name, pin, mute) redraw the list.
        WKIM.getInstance().getConversationManager().addOnRefreshListener(LISTENER_KEY, this::refresh);
        // isEnd is ignored, so every channel refresh reloads the whole list.
        WKIM.getInstance().getChannelManager().addOnRefreshChannelInfo(LISTENER_KEY, (channel, isEnd) -> refresh());
        // The list is refreshed once per batch, then one notification is posted for each message
        // in it.
        WKIM.getInstance().getMsgManager().addOnNewMsgListener(LISTENER_KEY, msgs -> view.post(() -> {
            refresh();
            for (WKMsg msg : msgs) {
                notifyNewMessage(msg);
            }
        }));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing all four listeners here matters because each one captures this fragment and its
        // view.
        WKIM.getInstance().getConnectionManager().removeOnConnectionStatusListener(LISTENER_KEY);
        WKIM.getInstance().getMsgManager().removeNewMsgListener(LISTENER_KEY);
        WKIM.getInstance().getConversationManager().removeOnRefreshListener(LISTENER_KEY);
        WKIM.getInstance().getChannelManager().removeRefreshChannelInfo(LISTENER_KEY);
        // Treating the end of the view as connected cancels any pending timer, so its task cannot
        // fire after the view is gone.
        onConnectionStatus(ConnectionManager.CONNECTED);
    }

    /** Asks for the overlay permission once; a later config update shows the icon once it is granted. */
    private void showFindIcon() {
        OverlayPermission overlay = new OverlayPermission(requireActivity());
        // No find URL in the app config means nothing is requested.
        if (!TextUtils.isEmpty(MediaUrlHelper.getAppConfig().findUrl)
                && (!overlayAsked || overlay.isGrantedPermission(requireContext(), false))) {
            // Set before the request, so a second update_config before the grant does not ask
            // again.
            overlayAsked = true;
            ArrayList<Object> permissions = new ArrayList<>(Collections.singletonList(overlay));
            AmountFormatter.getInstance().requestPermissions(requireActivity(), permissions, overlay,
                    new ContactRelationHelper(), new ConversationMenuListener(this));
        }
    }

    /** A lost connection shows the banner after a delay; reconnecting cancels it and hides it. */
    private void onConnectionStatus(int status) {
        // A DISCONNECTED report while a timer is pending keeps the first deadline and does not
        // restart it.
        if (status == ConnectionManager.DISCONNECTED) {
            if (disconnectTimer == null) {
                disconnectTimer = new Timer();
                disconnectTimer.schedule(new DelayedTask(this, 0), DISCONNECT_DELAY_MS);
            }
            return;
        }
        // Any status other than DISCONNECTED cancels the pending timer, but only CONNECTED hides a
        // banner that is already shown.
        if (disconnectTimer != null) {
            disconnectTimer.cancel();
            disconnectTimer = null;
        }
        if (status == ConnectionManager.CONNECTED && disconnectView != null) {
            disconnectView.setVisibility(View.GONE);
        }
    }

    /**
     * Posts a notification for a message from someone else in a channel that is not muted, with
     * the channel's avatar; tapping it opens the chat.
     */
    private void notifyNewMessage(WKMsg msg) {
        // Messages sent by the current user are skipped; a null fromUID counts as someone else.
        if (msg.fromUID != null && msg.fromUID.equals(MediaUrlHelper.getUid())) {
            return;
        }
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(msg.channelID, msg.channelType);
        if (channel == null) {
            // A channel not stored locally becomes a bare WKChannel with only its ID and type, so
            // its title fields may be empty.
            channel = new WKChannel(msg.channelID, msg.channelType);
        }
        // getContext() is null once the fragment is detached, and then no notification is posted.
        if (channel.mute == 1 || getContext() == null) {
            return;
        }
        // The user's remark for the channel wins over its name.
        String title = TextUtils.isEmpty(channel.channelRemark) ? channel.channelName : channel.channelRemark;
        String content = msg.baseContentMsgModel == null ? "" : msg.baseContentMsgModel.getDisplayContent();
        // Each message gets its own notifier, so overlapping avatar loads cannot mix up titles or
        // content.
        ChatHelper notifier = new ChatHelper(requireContext().getApplicationContext(), channel, title, content);
        // The application's requests run while the list is stopped, e.g. under an open chat.
        Glide.with(requireContext().getApplicationContext()).asBitmap().load(MediaUrlHelper.getAvatarUrl(channel.channelID, channel.channelType))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // The notification waits for the avatar and is posted only from one of
                        // these two callbacks.
                        notifier.showDownloadNotification(bitmap);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed avatar load still posts the notification, just without an
                        // image.
                        notifier.showDownloadNotification(null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * White text on the given background color; the item fills the row's height.
     */
    private SwipeMenuItem menuItem(int text, int color, int width) {
        return new SwipeMenuItem(requireContext()).setText(text).setTextColor(0xFFFFFFFF)
                .setBackgroundColor(color).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Reloads the list, then the online state: a desktop login shows its bar, which opens it. */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
        // The online status is requested on every resume; refresh() runs once at once and again
        // after a success.
        ApiHolder.sharedHelper.request(WKBaseModel.createService(UserApi.class).getOnlineStatus(), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result goes to DnsResolver(18) first, then refresh() rereads the
                // desktop-online flag.
                new DnsResolver(18).onSuccess(result);
                refresh();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /** Reloads the conversations from the IM database, newest first. */
    public void refresh() {
        // The pref key is built from the current uid, e.g. uid "u1" reads "u1_pc_online"; only the
        // value 1 shows the bar.
        pcLoginView.setVisibility(PrefsStore.getInstance().getInt(MediaUrlHelper.getUid() + "_pc_online") == 1
                ? View.VISIBLE : View.GONE);
        List<ChatConversationMsg> list = new ArrayList<>();
        // A null result from getAll leaves the list empty, and the adapter is cleared.
        List<WKUIConversationMsg> all = WKIM.getInstance().getConversationManager().getAll();
        if (all != null) {
            for (WKUIConversationMsg msg : all) {
                list.add(new ChatConversationMsg(msg));
            }
        }
        // Sorting before setList keeps adapter positions in line with what the swipe menu and the
        // click handler read.
        Collections.sort(list, new l1_2(3));
        adapter.setList(list);
        // A call going on in a group chat marks its row (MultiCallback.onChannelState).
        for (ChatConversationMsg row : list) {
            // Channel type 2 marks a group row; each group row sends its own state request on
            // every refresh.
            if (row.uiConversationMsg.channelType == 2) {
                CommonModel.instance.getChannelState(row.uiConversationMsg.channelID, (byte) 2,
                        new MultiCallback(6, this, row.uiConversationMsg.channelID));
            }
        }
    }

    /**
     * Pins (1) or unpins (0) a conversation on the server; on success the channel's flag is saved
     * and the list reloaded.
     */
    public static void updateTop(ChatFragment fragment, String channelId, byte channelType, int top) {
        // Runs when the server answers; any code other than 200 leaves the local flag and the list
        // unchanged.
        ItemClickListener result = (code, msg) -> {
            if (code != 200) {
                return;
            }
            WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(channelId, channelType);
            if (channel != null) {
                // The local pin flag changes only after the server accepts it; a channel that is
                // not stored locally only gets the list refresh.
                channel.top = top;
                ArrayList<WKChannel> channels = new ArrayList<>();
                channels.add(channel);
                WKIM.getInstance().getChannelManager().saveOrUpdateChannels(channels, false);
            }
            // A null adapter means the view was never created, and refresh() would fail on the
            // null pcLoginView.
            if (fragment.adapter != null) {
                fragment.refresh();
            }
        };
        // Type 2 sends a group setting; any other type sends a user setting keyed by channelId.
        if (channelType == 2) {
            GroupModelHolder.model.updateGroupSetting(channelId, "top", top, result);
        } else {
            FriendModelHolder.model.updateUserSetting(channelId, "top", top, result);
        }
    }

    /** Shows a conversation's name, last message, time, unread count, mute and call marks. */
    public static class ConversationAdapter extends BaseQuickAdapter<ChatConversationMsg, BaseViewHolder> {
        public ConversationAdapter() {
            super(R.layout.item_chat_conv_layout, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ChatConversationMsg item) {
            WKUIConversationMsg msg = item.uiConversationMsg;
            WKChannel channel = msg.getWkChannel();
            // Without a stored channel, the row shows the raw channel ID as its name.
            String name = msg.channelID;
            if (channel != null) {
                name = TextUtils.isEmpty(channel.channelRemark) ? channel.channelName : channel.channelRemark;
            }
            String content = "";
            if (msg.getWkMsg() != null && msg.getWkMsg().baseContentMsgModel != null) {
                content = msg.getWkMsg().baseContentMsgModel.getDisplayContent();
            }
            holder.setText(R.id.nameTv, name);
            holder.setText(R.id.contentTv, content);
            // lastMsgTimestamp is in seconds and is scaled to milliseconds, e.g. 90 gives 90000;
            // zero or less leaves the time blank.
            holder.setText(R.id.timeTv, msg.lastMsgTimestamp > 0
                    ? DateUtils.getRelativeTimeSpanString(msg.lastMsgTimestamp * 1000) : "");
            holder.setText(R.id.msgCountTv, String.valueOf(msg.unreadCount));
            // The badge text is always set, but it is hidden for counts of zero or less.
            holder.setGone(R.id.msgCountTv, msg.unreadCount <= 0);
            // The mute icon shows only when the channel is known and its mute flag is 1.
            holder.setGone(R.id.muteIv, channel == null || channel.mute != 1);
            holder.setGone(R.id.callingIv, item.isCalling != 1);
        }
    }
}
