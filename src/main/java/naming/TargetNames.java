/*
 * Both methods read TargetOptions.targetNameOption from a config and cast the answer to String.
 */
package naming;

import androidx.camera.core.impl.j1_2;

import common.TargetOptions;

/**
 * Reads the target name of a config.
 */
public final class TargetNames {
    private TargetNames() {
    }

    public static String targetNameOrDefault(j1_2 config, String defaultName) {
        // The cast throws ClassCastException if the stored value is not a String.
        return (String) config.S(TargetOptions.targetNameOption, defaultName);
    }

    /** Throws IllegalArgumentException when the config has no name. */
    public static String targetName(j1_2 config) {
        return (String) config.p(TargetOptions.targetNameOption);
    }
}
