/*
 * Immutable wrapper around one Size, stored as passed without checks.
 */
package app.resolution;

import android.util.Size;

/**
 * The output size a camera use case asks for.
 */
public class SizeStrategy {
    public final Size size;

    public SizeStrategy(Size size) {
        this.size = size;
    }
}
