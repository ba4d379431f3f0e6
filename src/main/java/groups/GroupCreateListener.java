/*
 * Two callbacks that share code and message; onGroupCreated also receives the new GroupEntity.
 */
package groups;

import com.chat.uikit.group.GroupEntity;

/**
 * Told how creating a group or inviting members to one went.
 */
public interface GroupCreateListener {
    void onResult(int code, String msg);

    void onGroupCreated(int code, String msg, GroupEntity entity);
}
