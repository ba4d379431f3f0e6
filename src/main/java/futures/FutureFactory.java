package futures;

import com.google.common.util.concurrent.m0_2;

/**
 * Makes futures that already hold their value.
 */
public final class FutureFactory {
    private FutureFactory() {
    }

    public static m0_2 immediate(Object value) {
        return value == null ? DoneFuture.NULL_VALUE : new DoneFuture(value);
    }
}
