/*
 * Error type that carries its reason text and answers the inherited queries with fixed values: H
 * gives a Constructor built from null and an empty list, C an empty list, and K and
 * isTypeParameter false.
 */
package errortypes;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.h0_2;
import kotlin.reflect.jvm.internal.impl.types.x0;

/**
 * The type given when a type cannot be computed; the text says why.
 */
public class ErroneousType extends x0 {
    public final String reason;

    public ErroneousType(String reason) {
        this.reason = reason;
    }

    @Override
    public Constructor H() {
        // A new Constructor is built on every call, so two calls give distinct objects.
        return new Constructor(null, Collections.emptyList());
    }

    @Override
    public List<Object> C() {
        return Collections.emptyList();
    }

    @Override
    public boolean K() {
        return false;
    }

    @Override
    public boolean isTypeParameter() {
        return false;
    }

    /** An error type stays the same whatever its attributes. */
    @Override
    public x0 Y(h0_2 newAttributes) {
        return this;
    }
}
