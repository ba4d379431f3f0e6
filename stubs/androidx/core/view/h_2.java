// Stand-in for a shrinker-renamed AndroidX interface: the content of a ContentInfoCompat.
package androidx.core.view;

import android.content.ClipData;

/**
 * Received content: its source (c), clip (d) and flags (M).
 */
public interface h_2 {
    int c();

    ClipData d();

    int M();
}
