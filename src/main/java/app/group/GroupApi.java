/*
 * Declares the group and member HTTP endpoints as a Retrofit interface, and each method returns an
 * RxJava Observable that emits the parsed response body. GroupModel gets an implementation with
 * createService(GroupApi.class) and passes each Observable to request along with a result
 * callback. Paths without a leading slash resolve against the configured base URL. Paths starting
 * with "/v1/" resolve from the host root instead, replacing any path in the base URL.
 */
package app.group;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.group.GroupEntity;
import com.chat.uikit.group.service.entity.GroupMember;
import com.chat.uikit.group.service.entity.GroupQr;
import com.chat.uikit.group.service.entity.H5ConfirmUrl;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public  interface GroupApi {

    @GET("group/my")
    Observable<List<GroupEntity>> getMyGroups();

    @POST("group/create")
    Observable<GroupEntity> createGroup(@Body JSONObject  jsonObject);

    /**
     * Keyword search over one group's members, paged by a page number and page size sent as query
     * parameters.
     */
    @GET("groups/{group_no}/members")
    Observable<List<GroupMember>> searchMembers(@Path("group_no") String groupNo, @Query("keyword") String keyword, @Query("page") int page , @Query("limit") int limit );

    @POST("groups/{group_no}/exit")
    Observable<CommonResponse> exitGroup(@Path("group_no") String groupNo);
    @DELETE("/v1/groups/{groupNo}/disband")
    Observable<CommonResponse> disbandGroup(@Path("groupNo") String groupNo);


    /**
     * 群禁言设置
     * @param groupNo 群编号
     * @param on 禁言开关
     */
    @POST("/v1/groups/{groupNo}/forbidden/{on}")
    Observable<CommonResponse> setForbidden(@Path("groupNo") String groupNo, @Path("on") String on);

    /**
     * 设置群管理员，可多人
     * @param groupNo 群编号
     * @param jsonArray 管理员列表
     */
    @POST("/v1/groups/{groupNo}/managers")
    Observable<CommonResponse> addManagers(@Path("groupNo") String groupNo, @Body JSONArray jsonArray);

    /**
     * GroupModel.updateMemberAttribute sends a body with the keys action, key and member_uid, all
     * taken from its arguments.
     */
    @POST("/v1/groups/{groupNo}/forbidden_with_member")
    Observable<CommonResponse> setMemberForbidden(@Path("groupNo") String groupNo, @Body JSONObject jsonObject);

    /**
     * 移除群管理员
     */
    @HTTP(method = "DELETE", path = "/v1/groups/{groupNo}/managers", hasBody = true)
    Observable<CommonResponse> removeManagers(@Path("groupNo") String groupNo, @Body JSONArray jsonArray);


    /**
     * Both the group and the receiving member travel in the path, and no body is sent.
     */
    @POST("/v1/groups/{groupNo}/transfer/{toUid}")
    Observable<CommonResponse> transferOwner(@Path("groupNo") String groupNo, @Path("toUid") String toUid);

    @PUT("groups/{groupNo}")
    Observable<CommonResponse> updateGroup(@Path("groupNo") String groupNo, @Body JSONObject jsonObject);

    /**
     * updateGroupSetting puts a single key with an int value in this body, so each call changes
     * one setting.
     */
    @PUT("groups/{groupNo}/setting")
    Observable<CommonResponse> updateSetting(@Path("groupNo") String groupNo, @Body JSONObject jsonObject);

    @POST("groups/{groupNo}/member/invite")
    Observable<CommonResponse> inviteMembers(@Path("groupNo") String groupNo, @Body JSONObject jsonArray);

    @GET("groups/{groupNo}/qrcode")
    Observable<GroupQr> getGroupQrcode(@Path("groupNo") String groupNo);

    @POST("groups/{groupNo}/avatar")
    Observable<CommonResponse> updateAvatar(@Path("groupNo") String groupNo, @Body JSONObject jsonObject);


    @GET("groups/{groupNo}/member/h5confirm")
    Observable<H5ConfirmUrl> getH5ConfirmUrl(@Path("groupNo") String groupNo, @Query("invite_no") String inviteNo );


    @HTTP(method = "DELETE", path = "groups/{groupNo}/members", hasBody = true)
    Observable<CommonResponse> removeMembers(@Path("groupNo") String groupNo, @Body JSONObject jsonObject);

    @POST("groups/{groupNo}/members")
    Observable<CommonResponse> addMembers(@Path("groupNo") String groupNo, @Body JSONObject jsonObject);

    /**
     * syncMembers sends the highest locally stored member version together with a limit of 1000.
     */
    @GET("groups/{groupNo}/membersync")
    Observable<List<GroupMember>> getMemberSync(@Path("groupNo") String groupNo, @Query("limit") int limit , @Query("version") long version );

    /**
     * The member is identified by group and uid in the path, and the changes go in the JSON body.
     */
    @PUT("groups/{groupNo}/members/{uid}")
    Observable<CommonResponse> updateMember(@Path("groupNo") String groupNo, @Path("uid") String uid, @Body JSONObject jsonObject);


}
