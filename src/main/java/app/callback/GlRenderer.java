/*
 * Keeps the renderer's GL thread, setup flag and input format in public fields. reloadProgram
 * records the current input format as the program state.
 */
package app.callback;

import androidx.camera.core.processing.util.GLUtils;

/**
 * OpenGL renderer of camera frames: its GL thread, whether it is set up, and the input format its
 * shader program reads.
 */
public class GlRenderer {
    public boolean initialized;
    public Thread glThread;
    /**
     * Stays DEFAULT until a caller sets another format.
     */
    public GLUtils.InputFormat inputFormat = GLUtils.InputFormat.DEFAULT;
    public Object programState;

    /** Rebuilds the shader program for the current input format. */
    public void reloadProgram(Object state) {
        programState = inputFormat;
    }
}
