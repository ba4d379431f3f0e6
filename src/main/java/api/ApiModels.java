/*
 * A shared singleton. It builds a JSON body from the channel and envelope fields, creates the
 * RedEnvelopService through the base model, and passes the resulting call and the callback to
 * request.
 */
package api;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.lorvevan.wukongim.entity.WKChannel;

import callback.SyncCallback;

/**
 * The wallet's API model: runs the red-envelope service's requests.
 */
public final class ApiModels extends WKBaseModel {
    public static final ApiModels instance = new ApiModels();

    /** Sends an envelope of amount cents, split into count parts, into the given channel. */
    public void sendRedEnvelope(WKChannel channel, String type, int amount, int count, String remark,
            String password, SyncCallback callback) {
        // The keys match the server's field names. The password goes into the body as given.
        JSONObject body = new JSONObject();
        body.put("channel_id", channel.channelID);
        body.put("channel_type", channel.channelType);
        body.put("type", type);
        body.put("amount", amount);
        body.put("count", count);
        body.put("remark", remark);
        body.put("pay_password", password);
        request(createService(RedEnvelopService.class).sendRedEnvelope(body), callback);
    }
}
