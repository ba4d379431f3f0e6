// Stand-in for a shrinker-renamed class: the voice recorder's state shared by the chat toolbar.
package androidx.camera.camera2.internal;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The voice recorder's listener (d), its record button (f), tip text (g), cancel area (h), wave
 * view (i) and the two hint texts (e_3).
 */
public final class q_2 {
    public Object d;
    public Object f;
    public TextView g;
    public LinearLayout h;
    public Object i;
    public String[] e_3;
}
