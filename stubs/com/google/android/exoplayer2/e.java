// Stand-in for a shrinker-renamed ExoPlayer type: the creator that rebuilds an object from a Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

/**
 * Rebuilds an object from the Bundle it was saved in.
 */
public interface e {
    f_2 c(Bundle bundle);
}
