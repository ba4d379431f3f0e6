// Stand-in for a guava-internal type the app code names: it lives in the guava package to reach its package-private helpers.
package com.google.common.reflect;

/**
 * Whether the type variables of the platform equal only themselves (not artificial look-alikes).
 */
public final class NativeTypeVariableEquals<X> {
    public static final boolean NATIVE_TYPE_VARIABLE_ONLY = !NativeTypeVariableEquals.class.getTypeParameters()[0]
            .equals(Types.newArtificialTypeVariable(NativeTypeVariableEquals.class, "X"));
}
