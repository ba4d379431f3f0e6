/*
 * Builds JSON bodies for message-related server calls and sends them through the inherited
 * request, mostly passing an empty callback that discards the result. Read receipts are grouped
 * per channel before they are sent. Clearing unread goes through updateUnreadCount with zero. The
 * nested Retrofit Service declares the four endpoints these methods use.
 */
package sync;

import android.text.TextUtils;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.entity.CommonResponse;
import com.lorvevan.wukongim.entity.WKMsg;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import callback.SyncCallback;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Runs the message requests: read receipts of messages, unread counts, reminders done and clearing
 * a chat on the server.
 */
public final class MsgModel extends WKBaseModel implements g7.f_2 {
    /**
     * instance and INSTANCE name the same single object, so either reference reaches the same
     * model.
     */
    public static final MsgModel instance = new MsgModel();
    public static final MsgModel INSTANCE = instance;

    /** Told after a channel's history sync has reached the IM SDK; no further step follows it. */
    @Override
    public void f() {
    }

    /** Reports the given messages (WKMsg) as read, one request per channel. */
    public void handleMessages(List list) {
        // Keeps insertion order, so requests go out in the order in which each channel first
        // appears in the list.
        Map<String, JSONObject> byChannel = new LinkedHashMap<>();
        for (Object item : list) {
            WKMsg msg = (WKMsg) item;
            // Messages without a server message ID are skipped; a channel whose messages all lack
            // one sends no request.
            if (TextUtils.isEmpty(msg.messageID)) {
                continue;
            }
            // The key is channelType, a slash and channelID: channel type 1 with ID abc gives
            // 1/abc, which keeps equal IDs of different channel types apart.
            JSONObject params = byChannel.get(msg.channelType + "/" + msg.channelID);
            if (params == null) {
                params = new JSONObject();
                params.put("channel_id", msg.channelID);
                params.put("channel_type", msg.channelType);
                params.put("message_ids", new JSONArray());
                byChannel.put(msg.channelType + "/" + msg.channelID, params);
            }
            params.getJSONArray("message_ids").add(msg.messageID);
        }
        // Example: two messages in 1/abc and one in 2/xyz send two requests, the first listing
        // both IDs; an empty list sends none.
        for (JSONObject params : byChannel.values()) {
            // The reply is ignored; a failed receipt is not retried or reported.
            request(createService(Service.class).readed(params), result -> { });
        }
    }

    /** Clears the unread count of a channel on the server. */
    public void handleChannel(String channelId, byte channelType) {
        // The same request as updateUnreadCount with unread 0 and no caller callback.
        updateUnreadCount(channelId, channelType, 0, null);
    }

    /** Marks the reminders (mentions and the like) with these ids as done. */
    public void markRemindersDone(List<Long> ids) {
        // The ids are copied into a new list before wrapping, so the request body is a bare JSON
        // array of the ids.
        request(createService(Service.class).remindersDone(new JSONArray(new ArrayList<>(ids))), result -> { });
    }

    /** Clears the messages of a channel for this user on the server. */
    public void clearChannelMessages(String channelId, byte channelType) {
        JSONObject params = new JSONObject();
        params.put("channel_id", channelId);
        params.put("channel_type", channelType);
        request(createService(Service.class).clearMessages(params), result -> { });
    }

    /** Sets the unread count of a channel; callback, when given, gets the result. */
    public void updateUnreadCount(String channelId, byte channelType, int unread, SyncCallback callback) {
        JSONObject params = new JSONObject();
        params.put("channel_id", channelId);
        params.put("channel_type", channelType);
        params.put("unread", unread);
        // When callback is null, an empty lambda is passed instead, so request always receives a
        // callback.
        request(createService(Service.class).clearUnread(params), callback != null ? callback : result -> { });
    }

    /** Retrofit service of these message requests. */
    public interface Service {
        @POST("message/readed")
        Observable<CommonResponse> readed(@Body JSONObject params);

        @POST("message/reminder/done")
        Observable<CommonResponse> remindersDone(@Body JSONArray ids);

        @POST("message/offset")
        Observable<CommonResponse> clearMessages(@Body JSONObject params);

        /**
         * The only PUT here; the other three endpoints are POSTs with a JSON body.
         */
        @PUT("conversation/clearUnread")
        Observable<CommonResponse> clearUnread(@Body JSONObject params);
    }
}
