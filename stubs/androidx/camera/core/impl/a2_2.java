// Stand-in for a shrinker-renamed CameraX interface: UseCaseConfig.
package androidx.camera.core.impl;

import android.util.Range;

/** The config of one use case; the options below are what its readers look up. */
public interface a2_2 extends j1_2 {
    /** The session config used when none is given. */
    c_2 t0 = new c_2("camerax.core.useCase.defaultSessionConfig", Object.class);
    /** What turns a use case config into session options. */
    c_2 v0 = new c_2("camerax.core.useCase.sessionConfigUnpacker", Object.class);
    /** The frame rate range asked for. */
    c_2 y0 = new c_2("camerax.core.useCase.targetFrameRate", Range.class);
    c_2 surfaceOccupancyPriority = new c_2("camerax.core.useCase.surfaceOccupancyPriority", Integer.class);
    c_2 previewStabilizationMode = new c_2("camerax.core.useCase.previewStabilizationMode", Integer.class);
    c_2 videoStabilizationMode = new c_2("camerax.core.useCase.videoStabilizationMode", Integer.class);
    c_2 zslDisabled = new c_2("camerax.core.useCase.zslDisabled", Boolean.class);
    c_2 highResolutionDisabled = new c_2("camerax.core.useCase.highResolutionDisabled", Boolean.class);
    c_2 dynamicRange = new c_2("camerax.core.useCase.dynamicRange", androidx.camera.core.DynamicRange.class);

    /** Target name, or defaultName when none is set. */
    String A(String defaultName);

    UseCaseConfigFactory.CaptureType F();

    int G();

    String H();

    int K();

    boolean P();

    androidx.camera.core.DynamicRange g();

    Range l();

    int n();

    SessionConfig r();

    int s();

    Object t();

    boolean v();

    SessionConfig y();
}
