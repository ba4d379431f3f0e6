/*
 * Retrofit declarations for channel message operations. Each call returns an RxJava Observable
 * that sends its POST when subscribed, with a fastjson object as the JSON body.
 */
package app.sync;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.enity.WKPinnedMsg;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Channel message API: clear a channel's history on the server, pin or unpin a message, fetch the
 * pinned messages, and report messages as read.
 */
public interface ChannelService {
    @POST("message/offset")
    Observable<CommonResponse> clearMessages(@Body JSONObject params);

    @POST("message/readed")
    Observable<CommonResponse> readedMessages(@Body JSONObject params);

    @POST("message/pinned")
    Observable<CommonResponse> pinMessage(@Body JSONObject params);

    /**
     * The response of this endpoint is parsed directly into WKPinnedMsg, not into the generic
     * CommonResponse that the other calls use.
     */
    @POST("message/pinned/sync")
    Observable<WKPinnedMsg> syncPinnedMessages(@Body JSONObject params);
}
