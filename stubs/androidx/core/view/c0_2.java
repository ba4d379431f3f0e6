// Stand-in for a shrinker-renamed androidx.core interface: OnReceiveContentListener.
package androidx.core.view;

import android.view.View;

/** Handles content given to a view; returns what it did not handle, or null. */
public interface c0_2 {
    i_2 a(View view, i_2 payload);
}
