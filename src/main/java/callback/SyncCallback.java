/*
 * Callback for API results; onSuccess is the only method an implementation must write.
 */
package callback;

/**
 * Receives the outcome of an API request: the parsed result, or the failure's code and message.
 */
public interface SyncCallback {
    void onSuccess(Object result);

    /** A failed request; callers that only care about results keep this no-op. */
    default void onFail(int code, String msg) {
    }

    /** A failed request with the server's whole error body (null when there is none). */
    default void onFail(int code, String msg, com.alibaba.fastjson.JSONObject body) {
        // The body is dropped here, so an implementation that overrides only onFail(code, msg)
        // still receives these failures.
        onFail(code, msg);
    }
}
