/*
 * Mutable holder for one capture-result listener; it is null until set.
 */
package camera;

import app.callback.CaptureResultForwarder;

/**
 * A registered capture callback.
 */
public class CaptureCallbackEntry {
    public CaptureResultForwarder.CaptureResultListener callback;
}
