// Stand-in for a guava-internal type the app code names: it lives in the guava package to reach its package-private helpers.
package com.google.common.reflect;

import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Resolves types through a type resolver (the guarded type table of guava TypeResolver).
 */
public final class GuardedTypeTable {
    public final TypeResolver resolver;

    public GuardedTypeTable(TypeResolver resolver) {
        this.resolver = resolver;
    }

    public Type[] resolveTypes(Type[] types) {
        return resolver.resolveTypesInPlace(types.clone());
    }

    public Type resolveType(Type type) {
        return resolver.resolveType(type);
    }

    public <D extends GenericDeclaration> TypeVariable<D> newArtificialTypeVariable(D declaration, String name, Type... bounds) {
        return Types.newArtificialTypeVariable(declaration, name, bounds);
    }
}
