// Stand-in for a shrinker-merged class of static helpers: string joins and CameraX config defaults.
package android.support.v4.media.session;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.a2_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.j1_2;

import java.util.Set;

/** Static helpers: config reads through getConfig(), use case defaults and string joins. */
public final class f_2 {
    private f_2() {}

    public static boolean a(j1_2 config, c_2 option) {
        return config.getConfig().a(option);
    }

    public static Config.OptionPriority e(j1_2 config, c_2 option) {
        return config.getConfig().R(option);
    }

    public static Set g(j1_2 config, c_2 option) {
        return config.getConfig().z(option);
    }

    public static Set l(j1_2 config) {
        return config.getConfig().q();
    }

    public static Object m(j1_2 config, c_2 option) {
        return config.getConfig().p(option);
    }

    public static Object n(j1_2 config, c_2 option, Object defaultValue) {
        return config.getConfig().S(option, defaultValue);
    }

    public static Object o(j1_2 config, c_2 option, Config.OptionPriority priority) {
        return config.getConfig().h(option, priority);
    }

    /** The dynamic range, or null when none is set. */
    public static androidx.camera.core.DynamicRange d(a2_2 config) {
        return (androidx.camera.core.DynamicRange) config.S(a2_2.dynamicRange, null);
    }

    /** The preview stabilization mode, 0 when unset. */
    public static int f(a2_2 config) {
        return (Integer) config.S(a2_2.previewStabilizationMode, 0);
    }

    /** The video stabilization mode, 0 when unset. */
    public static int h(a2_2 config) {
        return (Integer) config.S(a2_2.videoStabilizationMode, 0);
    }

    /** The surface occupancy priority, 0 when unset. */
    public static int i(a2_2 config) {
        return (Integer) config.S(a2_2.surfaceOccupancyPriority, 0);
    }

    public static boolean j(a2_2 config) {
        return (Boolean) config.S(a2_2.zslDisabled, false);
    }

    public static boolean k(a2_2 config) {
        return (Boolean) config.S(a2_2.highResolutionDisabled, false);
    }

    public static String A(String first, String second) {
        return first + second;
    }

    public static String O(String first, String second) {
        return first + second;
    }

    /** message followed by the value. */
    public static String y(Object value, String message) {
        return message + value;
    }

    public static String F(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** A builder holding before, the number and after. */
    public static StringBuilder J(long number, String before, String after) {
        return new StringBuilder(before).append(number).append(after);
    }
}
