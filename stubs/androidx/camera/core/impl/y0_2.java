// Stand-in for a shrinker-renamed CameraX class: MutableOptionsBundle, handing on to the served one.
package androidx.camera.core.impl;

/** Options bundle that options can be put into. */
public final class y0_2 extends d1_2 implements x0 {
    public static y0_2 c() {
        return new y0_2();
    }

    @Override
    public void e(c_2 option, Config.OptionPriority priority, Object value) {
        bundle.insertOption(option, priority, value);
    }

    @Override
    public void f(c_2 option, Object value) {
        bundle.insertOption(option, value);
    }
}
