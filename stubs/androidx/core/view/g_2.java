// Stand-in for a shrinker-renamed AndroidX class: the ContentInfoCompat builder used before API 31.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Builds received content without the platform class: clip (b), source (c), flags, link, extras.
 */
public final class g_2 implements f_2 {
    public ClipData b;
    public int c;
    private int flags;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public i_2 a() {
        ClipData clip = b;
        int source = c;
        int builtFlags = flags;
        // Link and extras are dropped from the built content, unlike ContentInfoCompat's builder,
        // which keeps them.
        return new i_2(new h_2() {
            @Override
            public int c() {
                return source;
            }

            @Override
            public ClipData d() {
                return clip;
            }

            @Override
            public int M() {
                return builtFlags;
            }
        });
    }

    @Override
    public void f(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void h(int flags) {
        this.flags = flags;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
