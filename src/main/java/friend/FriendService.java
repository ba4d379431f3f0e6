/*
 * Retrofit declaration of the friend endpoints. Each method returns an RxJava Observable, and no
 * HTTP call is made until something subscribes to it; syncFriends pages its results by version and
 * limit.
 */
package friend;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The friend endpoints of the API server.
 */
public interface FriendService {
    /** Sends a friend request; the body holds to_uid, remark and vercode. */
    @POST("friend/apply")
    Observable<CommonResponse> updateRemark(@Body JSONObject jsonObject);

    /** Friends changed after version, at most limit of them. */
    @GET("friend/sync")
    Observable<List<JSONObject>> syncFriends(@Query("version") long version, @Query("limit") int limit, @Query("api_version") int apiVersion);

    /**
     * Retrofit URL-encodes uid into the path, and the JSON body carries the setting keys to
     * change.
     */
    @PUT("friends/{uid}/setting")
    Observable<CommonResponse> updateSetting(@Path("uid") String uid, @Body JSONObject jsonObject);

    /** Accepts a friend request; the body holds its token. */
    @POST("friend/sure")
    Observable<CommonResponse> agreeFriend(@Body JSONObject jsonObject);
}
