/*
 * Untyped mapping whose result arrives later through a ListenableFuture.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Maps a value to a future of the result.
 */
public interface AsyncTransform {
    ListenableFuture<Object> apply(Object input);
}
