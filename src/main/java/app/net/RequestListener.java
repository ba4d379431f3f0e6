package app.net;

import callback.SyncCallback;

/**
 * Callback of a request run by WKBaseModel: the failure status and message, or the result.
 */
public interface RequestListener extends SyncCallback {
}
