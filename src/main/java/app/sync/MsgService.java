/*
 * Retrofit declarations for the message endpoints; each Observable sends its request when
 * subscribed. All bodies are fastjson objects except syncNotifications, which sends the version as
 * a query parameter.
 */
package app.sync;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import com.lorvevan.wukongim.entity.WKSyncChannelMsg;

import com.lorvevan.wukongim.entity.WKSyncChat;
import com.lorvevan.wukongim.entity.WKSyncExtraMsg;
import com.lorvevan.wukongim.entity.WKSyncNotification;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Message API: edits of sent messages, the sync of conversations, of a channel's messages and of
 * message extras.
 */
public interface MsgService {
    @POST("message/edit")
    Observable<CommonResponse> editMessage(@Body JSONObject params);

    /**
     * A default convenience overload that builds the message/edit body from separate arguments, so
     * callers need not assemble the JSON keys. The new text travels as content_edit.
     */
    default Observable<CommonResponse> editMessage(String channelId, byte channelType, String messageId, String content) {
        JSONObject params = new JSONObject();
        params.put("message_id", messageId);
        params.put("channel_id", channelId);
        params.put("channel_type", channelType);
        params.put("content_edit", content);
        return editMessage(params);
    }

    @POST("message/channel/sync")
    Observable<WKSyncChannelMsg> syncChannelMessages(@Body JSONObject params);

    /**
     * Sent as a GET with ?version=N. The int parameter means a concrete version must always be
     * supplied.
     */
    @GET("conversation/notifications")
    Observable<List<WKSyncNotification>> syncNotifications(@Query("version") int version);

    @POST("conversation/sync")
    Observable<WKSyncChat> syncConversations(@Body JSONObject params);

    /**
     * Returns a list of extras; ConversationSyncManager.syncExtra asks for at most 100 per call.
     */
    @POST("message/extra/sync")
    Observable<List<WKSyncExtraMsg>> syncMsgExtra(@Body JSONObject params);
}
