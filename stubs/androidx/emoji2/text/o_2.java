// Stand-in for a shrinker-merged androidx class holding the application context (emoji font loader, disk cache factory).
package androidx.emoji2.text;

import android.content.Context;

/** Holds the application context a is taken from. */
public final class o_2 {
    public final Context a;
    public final int kind;

    public o_2(Context context, int kind) {
        this.a = context.getApplicationContext();
        this.kind = kind;
    }
}
