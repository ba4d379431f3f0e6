/*
 * Static guards that throw IllegalStateException when the renderer's state or the calling thread
 * is wrong.
 */
package gl;

/**
 * Checks of the state of the GL renderer.
 */
public final class GlChecks {
    private GlChecks() {
    }

    public static void checkInitialized(boolean initialized, boolean expected) {
        if (initialized != expected) {
            // Example: expected true with initialized false reports not initialized; the reverse
            // reports already initialized.
            throw new IllegalStateException(expected ? "GlRenderer is not initialized" : "GlRenderer is already initialized");
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (glThread != Thread.currentThread()) {
            throw new IllegalStateException("Method call must be on the GL thread");
        }
    }
}
