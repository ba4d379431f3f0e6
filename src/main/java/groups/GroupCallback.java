/*
 * Callback with two result methods that share the code and message pair; only onGroupResult also
 * carries a GroupEntity.
 */
package groups;

import com.chat.uikit.group.GroupEntity;

/**
 * Receives a fetched group (null on failure) or the outcome of a group change.
 */
public interface GroupCallback {
    void onGroupResult(int code, String msg, GroupEntity group);

    void onResult(int code, String msg);
}
