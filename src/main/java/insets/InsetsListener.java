/*
 * Pads a view on all four sides with the system bar insets, so its content stays clear of them.
 */
package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a view's content clear of the system bars by padding it with their insets.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces whatever padding the view had before with the bar sizes.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
