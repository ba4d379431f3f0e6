// Stand-in for a shrinker-renamed ExoPlayer class: Format.Builder.
package com.google.android.exoplayer2;

/** Mutable fields of a media format, turned into an n0_2 by its constructor. */
public final class m0_2 {
    /** Id. */
    public String a;
    /** Language. */
    public String c;
    /** Average and peak bitrate, -1 when unknown. */
    public int f = -1;
    public int g = -1;
    /** Sample mime type. */
    public String k;
    /** DRM init data. */
    public Object n;
    /** Width and height, -1 when unknown. */
    public int p = -1;
    public int q = -1;
    /** Channel count and sample rate, -1 when unknown. */
    public int x = -1;
    public int y = -1;
    /** Crypto type. */
    public int F;
}
