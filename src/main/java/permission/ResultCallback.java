/*
 * Single-method callback that receives the combined grant outcome.
 */
package permission;

/**
 * Told whether the asked permissions were granted.
 */
public interface ResultCallback {
    void onResult(boolean granted);
}
