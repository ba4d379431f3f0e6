/*
 * Keeps a replaceable listener that receives a dynamic range and a map of results together.
 */
package app.callback;

/**
 * Forwards a capture's dynamic range and results to the processor's callback.
 */
public class CaptureResultForwarder {
    public CaptureResultListener callback;

    /** Receives the capture results. */
    public interface CaptureResultListener {
        void deliver(androidx.camera.core.DynamicRange dynamicRange, java.util.Map<?, ?> results);
    }
}
