/*
 * Retrofit service for the user's profile, avatar, QR code, online status, SMS codes, password,
 * phone binding, stickers, blacklist, friend remarks, contacts, lock-screen password and account
 * removal. Each method returns an RxJava Observable, so a request is sent only when that
 * Observable is subscribed.
 */
package app.user;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.entity.StickerEntity;
import com.chat.base.entity.UserLimitInfo;
import com.chat.base.net.entity.CommonResponse;
import com.chat.login.entity.VerfiCodeResult;
import com.chat.uikit.enity.MailListEntity;
import com.chat.uikit.enity.OnlineUser;
import com.chat.uikit.enity.OnlineUserAndDevice;
import com.chat.uikit.enity.UserInfo;
import com.chat.uikit.enity.UserQr;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import okhttp3.MultipartBody;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserApi {
    // 修改当前登录用户信息
    @PUT("user/current")
    Observable<CommonResponse> updateCurrentUser(@Body JSONObject jsonObject);

    // 上传头像
    @Multipart
    @POST("users/{uid}/avatar")
    Observable<CommonResponse> uploadAvatar(@Path("uid") String uid, @Part MultipartBody.Part file);

    //获取我的二维码
    @GET("user/qrcode")
    Observable<UserQr> getUserQr();

    //设置自动锁屏时长
    @PUT("user/lock_after_minute")
    Observable<CommonResponse> updateLockAfterMinute(@Body JSONObject obj);

    //获取在线状态
    @GET("user/online")
    Observable<OnlineUserAndDevice> getOnlineStatus();

    //发送验证码
    @POST("user/sms/registercode")
    Observable<VerfiCodeResult> sendRegisterCode(@Body JSONObject jsonObject,@Query("captcha_key") String key, @Query("captcha_point") String point);

    //修改密码
    @PUT("user/updatepassword")
    Observable<CommonResponse> updatePassword(@Body JSONObject obj);

    //手机号绑定
    @POST("user/bindPhone")
    Observable<CommonResponse> bindPhone(@Body JSONObject obj);

    //注销登录
    @POST("user/quit")
    Observable<CommonResponse> quit();

    //获取用户上传表情包
    @GET("user/sticker/favorite/sync")
    Observable<List<StickerEntity>> syncFavoriteStickers(@Query("version") String version);
    //添加用户上传表情包
    @POST("user/sticker/favorite/add")
    Observable<StickerEntity> addFavoriteSticker(@Body JSONObject obj);
    //删除用户上传表情包
    @HTTP(method = "DELETE", path = "user/sticker/favorite/remove", hasBody = true)
    Observable<CommonResponse> deleteEmoji(@Body JSONObject obj);

    // 获取用户资料 userInfo
    @GET("users/{uid}")
    Observable<UserInfo> getUserInfo(@Path("uid") String uid, @Query("group_no") String orgId);
    // 我的设置
    @PUT("user/my/setting")
    Observable<CommonResponse> updateSetting(@Body JSONObject obj);
    // 添加到黑名单
    @POST("user/blacklist/{uid}")
    Observable<CommonResponse> addToBlacklist(@Path("uid") String uid);
    // 将用户移除黑名单
    @DELETE("user/blacklist/{uid}")
    Observable<CommonResponse> removeFromBlacklist(@Path("uid") String uid);
    // 添加表情
    @POST("user/sticker/add")
    Observable<StickerEntity> addSticker(@Body JSONObject obj);

    //获取限制状态
    @GET("users/limit")
    Observable<UserLimitInfo> getUserLimit();

    /**
     * Sends the remark change as a JSON object body to friend/remark, singular, while deleteFriend
     * uses friends/{uid}; the two prefixes differ, so keep each as written.
     */
    @PUT("friend/remark")
    Observable<CommonResponse> updateFriendRemark(@Body JSONObject obj);

    /**
     * 上传通讯录
     */
    @POST("user/maillist")
    Observable<CommonResponse> uploadMailList(@Body JSONArray array);

    /**
     * 获取通讯录
     */
    @GET("user/maillist")
    Observable<List<MailListEntity>> getMailList();

    // 查询用户在线状态
    @POST("user/online")
    Observable<List<OnlineUser>> getOnlineUsers(@Body JSONArray obj);

    /**
     *  销毁账号
     */
    @DELETE("user/destroy/{code}")
    Observable<CommonResponse> destroyAccount(@Path("code") String code);

    /**
     *  设置锁屏密码
     */
    @POST("user/lockscreenpwd")
    Observable<CommonResponse> setLockScreenPassword(@Body JSONObject obj);
    /**
     *  删除屏密码
     */
    @DELETE("user/lockscreenpwd")
    Observable<CommonResponse> deleteLockScreenPassword();
    /**
     *  删除好友
     */
    @DELETE("friends/{uid}")
    Observable<CommonResponse> deleteFriend(@Path("uid") String uid);
}
