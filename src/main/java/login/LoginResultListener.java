/*
 * Callback that receives the outcome code and message of one login attempt.
 */
package login;

/**
 * Told how a login attempt ended.
 */
public interface LoginResultListener {
    void onResult(int code, String msg);
}
