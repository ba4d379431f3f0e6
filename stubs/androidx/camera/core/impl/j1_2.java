// Stand-in for a shrinker-renamed CameraX interface: ReadableConfig.
package androidx.camera.core.impl;

/** A config that reads through the config it holds. */
public interface j1_2 extends g0 {
    g0 getConfig();
}
