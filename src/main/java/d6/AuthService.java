/*
 * Retrofit endpoints for device-login verification, each returning an Observable of the response.
 */
package d6;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit service of the device-login verification: sending the code and logging in with it.
 */
public interface AuthService {
    /**
     * The uid fills the {uid} path segment of the send-code URL.
     */
    @POST("user/login/auth/{uid}/sendcode")
    Observable<CommonResponse> sendLoginAuthCode(@Path("uid") String uid);

    /**
     * The JSON body is posted as is, and the reply is parsed as a UserInfoEntity.
     */
    @POST("user/login/auth")
    Observable<UserInfoEntity> loginAuth(@Body JSONObject body);
}
