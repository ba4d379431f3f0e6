/*
 * Built with a kind, a processor, a dynamic range, shader overrides and a completer. run marks the
 * processor initialized, casting it by kind, then calls a on the completer with null. If a
 * RuntimeException is thrown along the way, the exception goes to b instead.
 */
package app.callback;

import java.util.Map;

import app.render.SurfaceProcessor;

/**
 * Initialises a GL processor for a dynamic range (kind 0: {@link GlProcessor}, kind 4:
 * {@link SurfaceProcessor}) and completes the caller's future.
 */
public final class ProcessorTask implements Runnable {
    public final int kind;
    public final Object processor;
    public final androidx.camera.core.DynamicRange dynamicRange;
    public final Map<?, ?> shaderOverrides;
    public final androidx.concurrent.futures.h_2 completer;

    public ProcessorTask(int kind, Object processor, androidx.camera.core.DynamicRange dynamicRange, Map<?, ?> shaderOverrides,
                         androidx.concurrent.futures.h_2 completer) {
        this.kind = kind;
        this.processor = processor;
        this.dynamicRange = dynamicRange;
        this.shaderOverrides = shaderOverrides;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            // Any kind other than 4 is treated as a GlProcessor. The processor must match the
            // kind, or the cast throws ClassCastException, which the catch below handles.
            if (kind == 4) {
                ((SurfaceProcessor) processor).initialized = true;
            } else {
                ((GlProcessor) processor).initialized = true;
            }
            completer.a(null);
        } catch (RuntimeException e) {
            completer.b(e);
        }
    }
}
