/*
 * Computes the erased upper bound of one type parameter for the eraser's memo.
 */
package lambdas;

import app.util.MixedHandler;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.n0_2;
import kotlin.reflect.jvm.internal.impl.types.x0;

/**
 * Computes one type parameter's erased upper bound for the eraser's memo: the attributes'
 * fallback type, else the error type.
 */
public final class EraserFunction implements Function1<n0_2, x0> {
    public final MixedHandler eraser;
    public final int kind;

    public EraserFunction(MixedHandler eraser, int kind) {
        this.eraser = eraser;
        this.kind = kind;
    }

    @Override
    public x0 invoke(n0_2 key) {
        // Only the key's typeAttr is read; kind does not change the result.
        return eraser.getUpperBoundErasure(key.typeAttr);
    }
}
