// Stand-in for a shrinker-renamed AndroidX interface: the builder of a ContentInfoCompat.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds received content: link (f), flags (h), extras, and the result (a).
 */
public interface f_2 {
    i_2 a();

    void f(Uri linkUri);

    void h(int flags);

    void setExtras(Bundle extras);
}
