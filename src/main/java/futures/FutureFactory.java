/*
 * Static factory: every null value shares DoneFuture.NULL_VALUE, while any other value gets its
 * own new DoneFuture.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Makes futures that already hold their value.
 */
public final class FutureFactory {
    private FutureFactory() {
    }

    public static ListenableFuture<Object> immediate(Object value) {
        return value == null ? DoneFuture.NULL_VALUE : new DoneFuture(value);
    }
}
