/*
 * Two result callbacks; onCodeResult adds the exist flag to the code and message.
 */
package loginapi;

/**
 * Told the results of sending an SMS code (with whether the phone is registered) and of the
 * request that uses it.
 */
public interface CodeCallback {
    void onCodeResult(int code, int exist, String msg);

    void onResult(int code, String msg);
}
