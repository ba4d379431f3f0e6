// Stand-in for a shrinker-merged class of four ints: Material's RelativePadding (start, top, end, bottom) and ExoPlayer's load-error fallback options.
package com.google.android.material.internal;

/**
 * Four counts: as padding, a start, b top, c end, d bottom; as fallback options, a locations, b
 * excluded locations, c tracks, d excluded tracks.
 */
public final class l0_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public l0_2(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** Whether a fallback of type 1 (another location) or 2 (another track) is left. */
    public boolean a(int type) {
        return type == 1 ? a - b > 1 : c - d > 1;
    }
}
