/*
 * Callback with two entry points: a grant result, or j0 with no result.
 */
package o5;

/**
 * Told whether a permission was granted; j0 when the request is dropped.
 */
public interface i0_2 {
    void onResult(boolean granted);

    void j0();
}
