// Stand-in for androidx.core's ViewCompat, renamed by the shrinker: sets a view's window-insets
// listener through ViewCompat.
package androidx.core.view;

import android.view.View;

public final class w0_2 {
    private w0_2() {
    }

    public static void u(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
