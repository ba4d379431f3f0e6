/*
 * Owns one GlRenderer, created with the processor and never replaced.
 */
package app.callback;

/**
 * Surface processor that draws camera frames through its GL renderer.
 */
public class GlSurfaceProcessor {
    public final GlRenderer renderer = new GlRenderer();
}
