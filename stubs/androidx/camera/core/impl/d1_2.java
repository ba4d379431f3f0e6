// Stand-in for a shrinker-renamed CameraX class: OptionsBundle, handing on to the served MutableOptionsBundle.
package androidx.camera.core.impl;

import java.util.Set;

import visitors.OptionVisitor;

/** Options and their values, kept in the served options bundle. */
public class d1_2 implements g0 {
    public final MutableOptionsBundle bundle = MutableOptionsBundle.create();

    /** A copy of every option, at every priority, of config. */
    public static d1_2 b(g0 config) {
        d1_2 copy = new d1_2();
        for (Object option : config.q()) {
            for (Object priority : config.z((c_2) option)) {
                copy.bundle.insertOption((c_2) option, (Config.OptionPriority) priority,
                        config.h((c_2) option, (Config.OptionPriority) priority));
            }
        }
        return copy;
    }

    @Override
    public void L(OptionVisitor visitor) {
        for (Object option : q()) {
            if (!visitor.onOption((c_2) option)) {
                return;
            }
        }
    }

    @Override
    public Config.OptionPriority R(c_2 option) {
        return bundle.getOptionPriority(option);
    }

    @Override
    public Object S(c_2 option, Object defaultValue) {
        return bundle.retrieveOption(option, defaultValue);
    }

    @Override
    public boolean a(c_2 option) {
        return bundle.containsOption(option);
    }

    @Override
    public Object h(c_2 option, Config.OptionPriority priority) {
        return bundle.retrieveOptionWithPriority(option, priority);
    }

    @Override
    public Object p(c_2 option) {
        return bundle.retrieveOption(option);
    }

    @Override
    public Set q() {
        return bundle.listOptions();
    }

    @Override
    public Set z(c_2 option) {
        return bundle.getPriorities(option);
    }
}
