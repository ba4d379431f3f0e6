// Stand-in for a shrinker-renamed helper: ContextCompat.getColor, handing on to the served one.
package androidx.camera.core.impl.utils.executor;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Resource helpers. */
public final class j_2 {
    private j_2() {}

    /** The colour of a colour resource. */
    public static int g(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
