package app.camera;

import action.IndexedAction;
import androidx.camera.core.impl.h1_2;
import androidx.camera.core.impl.Quirks;
import callback.IndexedCallback;
import executor.ExecutorProvider;

public abstract class CameraInitializer {
    /**
     * Volatile so that a value written on one thread is seen by the others.
     */
    public static volatile Quirks cameraConfig;
    static{
        // registers the callback on the shared h1_2 instance together with the provided executor
        h1_2 sharedInstance=h1_2.c;
        androidx.camera.core.impl.utils.executor.a_2 executor=ExecutorProvider.getExecutor();
        // The callback is registered once, when this class is first loaded, and runs on the
        // provided executor.
        IndexedCallback callback=new IndexedCallback(new IndexedAction(4),9);
        sharedInstance.a.d(executor,callback);
    }
}
