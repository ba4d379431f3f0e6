/*
 * Declares the account endpoints as Retrofit calls. Each method returns an RxJava Observable that
 * sends its request only when subscribed, and sends it again for every new subscription. Request
 * bodies are fastjson objects that the caller builds. Third-party, grant and channel values travel
 * as URL query parameters instead.
 */
package login;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.entity.UserInfoEntity;

import com.chat.base.net.entity.CommonResponse;
import com.chat.login.entity.ThirdAuthCode;
import com.chat.login.entity.VerfiCodeResult;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Retrofit service of the account calls: logging in and registering (both answer with the
 * logged-in user), password reset by SMS code, third-party and web/PC login.
 */
public interface LoginService {
    @POST("user/login")
    Observable<UserInfoEntity> login(@Body JSONObject body);

    @POST("user/register")
    Observable<UserInfoEntity> register(@Body JSONObject body);

    @POST("user/sms/forgetpwd")
    Observable<VerfiCodeResult> sendForgetPwdCode(@Body JSONObject body);

    @POST("user/pwdforget")
    Observable<CommonResponse> resetPassword(@Body JSONObject body);

    /**
     * A plain GET, with channel carried in the query string.
     */
    @GET("user/thirdlogin/authcode")
    Observable<ThirdAuthCode> getThirdAuthCode(@Query("channel") String channel);

    /**
     * A POST with no body; the auth code goes only in the query string.
     */
    @POST("user/thirdlogin/authstatus")
    Observable<UserInfoEntity> thirdLogin(@Query("authcode") String authCode);

    /**
     * A PUT whose only input is auth_code in the query string.
     */
    @PUT("user/grant_login")
    Observable<CommonResponse> grantLogin(@Query("auth_code") String authCode);

    @POST("user/pc/quit")
    Observable<CommonResponse> quitPc();
}
