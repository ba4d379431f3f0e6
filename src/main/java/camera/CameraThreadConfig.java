/*
 * Pairs a Handler with an unsynchronized HashMap meant for callbacks and their wrappers; the class
 * only stores the two.
 */
package camera;

import android.os.Handler;

import java.util.HashMap;

/**
 * The camera manager's callback thread and its registered availability callbacks with their
 * wrappers.
 */
public final class CameraThreadConfig {
    public final HashMap<Object, Object> callbackMap = new HashMap<>();
    public final Handler handler;

    public CameraThreadConfig(Handler handler) {
        this.handler = handler;
    }
}
