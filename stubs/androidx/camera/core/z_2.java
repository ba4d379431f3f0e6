// Stand-in for a shrinker-merged class; as the group member sync callback it stores each page of members.
package androidx.camera.core;

import android.util.Log;

import com.lorvevan.wukongim.WKIM;

import java.util.List;

import app.group.GroupModel;
import callback.ItemClickListener;
import callback.SyncCallback;

/**
 * Stores the group members a sync page brings and asks for the next page while pages come
 * full (1000 members); the listener then hears the outcome.
 */
public final class z_2 implements SyncCallback {
    public final GroupModel model;
    public final String groupNo;
    public final long startTime;
    public final ItemClickListener callback;

    public z_2(GroupModel model, String groupNo, long startTime, ItemClickListener callback) {
        this.model = model;
        this.groupNo = groupNo;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        List members = (List) result;
        Log.d("GroupModel", "groupMembersSync: 请求耗时：" + (System.currentTimeMillis() - startTime));
        if (members != null && !members.isEmpty()) {
            WKIM.getInstance().getChannelMembersManager().save(GroupModel.convertMembers(model, members));
        }
        if (members != null && members.size() >= 1000) {
            model.syncMembers(groupNo, callback);
            return;
        }
        if (callback != null) {
            callback.onResult(200, "");
        }
    }

    @Override
    public void onFail(int code, String msg) {
        if (callback != null) {
            callback.onResult(code, msg);
        }
    }
}
