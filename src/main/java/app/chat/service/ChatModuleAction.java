/*
 * One class implements several callback interfaces, and the integer code picks its behaviour; the
 * module reference gives access to the shared application context and the user limits. Only invoke
 * uses the code to choose among several cases; onResult and onChatActivity ignore it, and onClick
 * only tells code 18 apart from all others.
 */
package app.chat.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.chat.model.ClickAction;
import app.chat.model.OnResultListener;
import app.chat.model.ResultRequest;
import app.sync.ChannelService;
import app.sync.WKModelHolder;
import chat.ChatLauncher;
import chatlaunch.ChatOptions;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.UserLimit;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.NewFriendsActivity;
import com.chat.uikit.group.SavedGroupsActivity;
import com.lorvevan.wukongim.entity.WKMsg;

import requests.ReadReportRequest;
import messaging.ReadReceiptListener;
import toolbar.ChatActivityListener;

/**
 * One action of the chat module, picked by code: 0 opens a chat, 17 takes new user limits, 18
 * opens the new friends, 20 the saved groups, 25 the chat's album, 28 the notification settings,
 * 30 reports read messages to the server.
 */
public final class ChatModuleAction implements ReadReceiptListener, OnResultListener, ClickAction, ChatActivityListener {
    public final ChatModule module;
    public final int code;

    public ChatModuleAction(ChatModule module, int code) {
        this.module = module;
        this.code = code;
    }

    @Override
    public Object invoke(Object value) {
        // The value must be a UserLimit; any other type throws ClassCastException.
        if (code == 17) {
            module.userLimit = (UserLimit) value;
        } else if (code == 30) {
            // Builds a body like {"channel_id":…, "channel_type":…, "message_ids":[id1,id2]} from
            // the report; each message must be a WKMsg.
            ReadReportRequest request = (ReadReportRequest) value;
            JSONArray ids = new JSONArray();
            for (Object msg : request.messages) {
                ids.add(((WKMsg) msg).messageID);
            }
            JSONObject params = new JSONObject();
            params.put("channel_id", request.channelId);
            params.put("channel_type", request.channelType);
            params.put("message_ids", ids);
            // The server's answer is ignored.
            WKModelHolder.instance.request(WKBaseModel.createService(ChannelService.class).readedMessages(params), result -> { });
        } else if (code == 0 && value instanceof ChatOptions) {
            ChatLauncher.INSTANCE.startChat((ChatOptions) value);
        }
        // Always null; unknown codes, and code 0 without ChatOptions, do nothing.
        return null;
    }

    @Override
    public void onClick() {
        // Needs init to have run first, or applicationRef is null.
        Context context = module.applicationRef.get();
        // Code 18 opens the new friends; every other code opens the saved groups.
        Class<? extends Activity> screen = code == 18 ? NewFriendsActivity.class : SavedGroupsActivity.class;
        context.startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onResult(ResultRequest result) {
        Context context = module.applicationRef.get();
        // The request argument is not read; the page opened is always this app's notification
        // settings.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onChatActivity(ChatActivity activity) {
        // Opens the album whatever the code is.
        activity.openAlbum();
    }
}
