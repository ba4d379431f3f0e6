// Stand-in for a shrinker-renamed CameraX interface: Config.
package androidx.camera.core.impl;

import java.util.Set;

import visitors.OptionVisitor;

/** A set of options, each with a value per priority. */
public interface g0 {
    /** Shows every option to visitor until it returns false. */
    void L(OptionVisitor visitor);

    /** The highest priority the option is set with. */
    Config.OptionPriority R(c_2 option);

    /** The option's value, or defaultValue when it is not set. */
    Object S(c_2 option, Object defaultValue);

    boolean a(c_2 option);

    Object h(c_2 option, Config.OptionPriority priority);

    /** The option's value; throws IllegalArgumentException when it is not set. */
    Object p(c_2 option);

    Set q();

    Set z(c_2 option);
}
