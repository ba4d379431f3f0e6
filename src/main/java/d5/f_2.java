/*
 * Sync callback whose onFail forwards to T by default, so implementers handle failures only in T.
 */
package d5;

import callback.SyncCallback;

/**
 * Result of a sync request: the synced data, or a failure code (T) with its message; a request
 * callback whose failure goes to T.
 */
public interface f_2 extends SyncCallback {
    @Override
    void onSuccess(Object result);

    void T(int code, String msg);

    @Override
    default void onFail(int code, String msg) {
        T(code, msg);
    }
}
