// Stand-in for a guava-internal type the app code names: it lives in the guava package to reach its package-private helpers.
package com.google.common.reflect;

import java.lang.reflect.TypeVariable;
import java.util.Objects;

/**
 * Map key of a type variable: equal when declared by the same declaration under the same name.
 */
public final class TypeVariableKey {
    public final TypeVariable<?> var;

    public TypeVariableKey(TypeVariable<?> var) {
        this.var = var;
    }

    @Override
    public int hashCode() {
        return Objects.hash(var.getGenericDeclaration(), var.getName());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TypeVariableKey)) {
            return false;
        }
        TypeVariable<?> that = ((TypeVariableKey) obj).var;
        return var.getName().equals(that.getName()) && var.getGenericDeclaration().equals(that.getGenericDeclaration());
    }
}
