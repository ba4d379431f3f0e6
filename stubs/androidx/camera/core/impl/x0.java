// Stand-in for a shrinker-renamed CameraX interface: MutableConfig.
package androidx.camera.core.impl;

/** A config options can be put into. */
public interface x0 extends g0 {
    void e(c_2 option, Config.OptionPriority priority, Object value);

    void f(c_2 option, Object value);
}
