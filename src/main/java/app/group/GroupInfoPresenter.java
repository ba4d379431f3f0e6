/*
 * Sends group member searches and group field updates through the shared GroupModelHolder.model.
 * Each call builds a fresh GroupInfoCallback around this presenter. The network outcome, success
 * or failure, is turned into one notify call with a common argument shape, so the callback handles
 * both paths the same way. The view is held weakly.
 */
package app.group;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.entity.CommonResponse;

import java.lang.ref.WeakReference;
import java.util.List;

import callback.SyncCallback;

/**
 * Loads and changes a group's details through GroupApi and hands the results to the group detail
 * screen, which it keeps weakly.
 */
public final class GroupInfoPresenter {
    /**
     * A weak reference, so a pending request does not keep a closed screen in memory. get may
     * return null once the screen is gone.
     */
    public final WeakReference<GroupInfoView> viewRef;

    public GroupInfoPresenter(GroupInfoView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /** One page of members, filtered by keyword. */
    public void loadMembers(String groupNo, String keyword, int page, int limit) {
        // Made before the request starts, so the anonymous SyncCallback below can capture it.
        GroupInfoCallback callback = new GroupInfoCallback(this);
        GroupModelHolder.model.request(WKBaseModel.createService(GroupApi.class).searchMembers(groupNo, keyword, page, limit), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                // A success is reported with an empty message and status 200, so the callback can
                // treat the two paths alike. The result is cast to List without a check.
                callback.notifyMembersLoaded("", (List) result, 200);
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure passes a null member list with the server's code and message.
                callback.notifyMembersLoaded(msg, null, code);
            }
        });
    }

    /** Sets one field of the group, such as name or notice; type tells the screen which one. */
    public void updateInfo(String groupNo, int type, String key, String value) {
        GroupInfoCallback callback = new GroupInfoCallback(this);
        // The body holds only the single key/value pair being changed, for example {"name": "New
        // name"}, so every other field of the group is left alone.
        JSONObject body = new JSONObject();
        body.put(key, value);
        GroupModelHolder.model.request(WKBaseModel.createService(GroupApi.class).updateGroup(groupNo, body), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                CommonResponse response = (CommonResponse) result;
                // The server's own status and message are forwarded. type, value and key are
                // passed back unchanged so the screen knows which field was changed and to what.
                callback.notifyInfoUpdated(response.status, response.msg, type, value, key);
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed request reports its code and message, with the same type, value and key
                // as the success path.
                callback.notifyInfoUpdated(code, msg, type, value, key);
            }
        });
    }
}
