package futures;

import com.google.common.util.concurrent.m0_2;

/**
 * Maps a value to a future of the result.
 */
public interface AsyncTransform {
    m0_2 apply(Object input);
}
