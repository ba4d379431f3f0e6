/*
 * Builds the eraser's fallback: an error type for an upper bound that cannot be erased.
 */
package lambdas;

import app.util.MixedHandler;
import errortypes.ErroneousType;
import kotlin.jvm.functions.Function0;

/**
 * Makes the eraser's fallback: the error type for an upper bound that cannot be erased.
 */
public final class EraserSupplier implements Function0<ErroneousType> {
    public final MixedHandler eraser;
    public final int kind;

    public EraserSupplier(MixedHandler eraser, int kind) {
        this.eraser = eraser;
        this.kind = kind;
    }

    @Override
    public ErroneousType invoke() {
        // Each call builds a new error type with the same fixed message.
        return new ErroneousType("Can't compute erased upper bound of type parameter");
    }
}
