// Stand-in for ExoPlayer's shrinker-renamed audio-focus listener: it only knows the focus manager
// it reports to.
package com.google.android.exoplayer2;

public final class b_2 {
    public final c_2 b;

    public b_2(c_2 focusManager) {
        this.b = focusManager;
    }
}
