/*
 * Singleton model whose methods each build a request, create a Retrofit service through
 * createService, and hand the resulting call to request together with a ResultCallbackWrapper
 * around the caller's callback.
 */
package friend;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;

import app.captcha.ResultCallback;
import app.group.ResultCallbackWrapper;
import app.user.UserApi;
import callback.ItemClickListener;

/**
 * Runs the friend requests: asking to add a friend, a friend's settings and the relation with a
 * user.
 */
public final class FriendModel extends WKBaseModel {
    /**
     * Shared instance created when the class loads.
     */
    public static final FriendModel INSTANCE = new FriendModel();

    /** Asks uid (found through vercode) to become a friend, with a remark. */
    public void applyAddFriend(String uid, String vercode, String remark, ItemClickListener callback) {
        JSONObject params = new JSONObject();
        params.put("to_uid", uid);
        params.put("remark", remark);
        params.put("vercode", vercode);
        request(createService(FriendService.class).updateRemark(params), new ResultCallbackWrapper(callback, 5));
    }

    /** Sets one setting (such as mute) of the friend uid. */
    public void updateUserSetting(String uid, String key, int value, ItemClickListener callback) {
        JSONObject params = new JSONObject();
        // The setting name becomes the JSON key: key "mute" with value 1 sends {"mute":1} to
        // friends/{uid}/setting.
        params.put(key, value);
        request(createService(FriendService.class).updateSetting(uid, params), new ResultCallbackWrapper(callback, 6));
    }

    /** Ends the friendship with uid (follow 0); callback gets the status and message. */
    public void updateRelation(String uid, String groupNo, int follow, int status, ResultCallback callback) {
        // Calls UserApi.deleteFriend with uid and passes the callback's onResult to the wrapper as
        // a method reference.
        request(createService(UserApi.class).deleteFriend(uid), new ResultCallbackWrapper(callback::onResult, 0));
    }
}
