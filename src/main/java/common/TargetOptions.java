/*
 * Two shared option keys: camerax.core.target.class with a Class value and
 * camerax.core.target.name with a String value.
 */
package common;

import androidx.camera.core.impl.c_2;

/**
 * Options naming the target of a use case: its class and its name.
 */
public final class TargetOptions {
    public static final c_2 targetClassOption = new c_2("camerax.core.target.class", Class.class);
    public static final c_2 targetNameOption = new c_2("camerax.core.target.name", String.class);

    private TargetOptions() {
    }
}
