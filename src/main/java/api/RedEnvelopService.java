/*
 * Retrofit interface for the wallet and red-envelope endpoints. Each method returns an RxJava
 * Observable that carries out its HTTP request when it is subscribed to, and emits the parsed
 * response body. Callers pick one method per screen action: reading the balance, changing the
 * payment password, paging bills and envelopes, opening an envelope, claiming it and sending one.
 */
package api;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import com.chat.redenvelop.model.BillEntity;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.redenvelop.model.EnvelopeReceivedList;
import com.chat.redenvelop.model.EnvelopeSentList;
import com.chat.redenvelop.model.SendEnvelopeResult;
import com.chat.uikit.enity.UserInfo;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

/**
 * Wallet and red-envelope API: balance, payment password, sending, received envelopes and bills.
 */
public interface RedEnvelopService {
    /**
     * The new password data goes as the JSON request body.
     */
    @POST("wallet/pay_password")
    Observable<CommonResponse> updatePayPwd(@Body JSONObject body);

    /**
     * The payment password goes in a request header, not in the URL or a body, and the account is
     * returned for it.
     */
    @GET("wallet/account")
    Observable<UserInfo> queryAccount(@Header("pay-password") String payPwd);

    /**
     * Looks up a wallet by the uid placed in the path.
     */
    @GET("wallet/{uid}")
    Observable<UserInfo> getWalletInfo(@Path("uid") String uid);

    /**
     * Pages use page_index and page_size query parameters; the received and sent lists below page
     * the same way.
     */
    @GET("wallet/bills")
    Observable<List<BillEntity>> getBill(@Query("page_index") int page, @Query("page_size") int size);

    @GET("wallet/bills/{reference_id}")
    Observable<EnvelopeDetail> getBillDetail(@Path("reference_id") String referenceId);

    @GET("redpacket/received")
    Observable<EnvelopeReceivedList> getReceivePacketAll(@Query("page_index") int page,
            @Query("page_size") int size);

    @GET("redpacket/sent")
    Observable<EnvelopeSentList> getSendPacketAll(@Query("page_index") int page,
            @Query("page_size") int size);

    @GET("redpacket/{packet_no}")
    Observable<EnvelopeDetail> getEnvelopeDetail(@Path("packet_no") String packetNo);

    /**
     * A claim is a POST on the envelope's number and answers with the envelope's detail after the
     * claim.
     */
    @POST("redpacket/{packet_no}/claim")
    Observable<EnvelopeDetail> claimEnvelope(@Path("packet_no") String packetNo);

    @POST("redpacket/send")
    Observable<SendEnvelopeResult> sendRedEnvelope(@Body JSONObject body);
}
