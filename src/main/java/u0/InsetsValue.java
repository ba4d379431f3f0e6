/*
 * Static-only holder that exposes Insets.NONE under the name ZERO.
 */
package u0;

import androidx.core.graphics.Insets;

/**
 * Inset values used for comparisons; ZERO is no inset on any side.
 */
public final class InsetsValue {
    public static final Insets ZERO = Insets.NONE;

    private InsetsValue() {
    }
}
