// Stand-in for a shrinker-renamed ExoPlayer class: Format (the served Format is final), read from bundles through the served one.
package com.google.android.exoplayer2;

import android.os.Bundle;

import java.util.function.Function;

/** A media format: id, language, bitrates, mime type, DRM data, size, channels and sample rate. */
public final class n0_2 {
    /** Reads a format from a bundle written by ExoPlayer's Format. */
    public static final Function<Bundle, n0_2> i1 = bundle -> {
        // Only the fields copied below are kept from the read Format. Everything else ExoPlayer's
        // Format carries, such as codecs, label or frame rate, is dropped, and a() gives it back
        // only these fields.
        Format format = Format.CREATOR.fromBundle(bundle);
        m0_2 builder = new m0_2();
        builder.a = format.id;
        builder.c = format.language;
        builder.f = format.averageBitrate;
        builder.g = format.peakBitrate;
        builder.k = format.sampleMimeType;
        builder.n = format.drmInitData;
        builder.p = format.width;
        builder.q = format.height;
        builder.x = format.channelCount;
        builder.y = format.sampleRate;
        builder.F = format.cryptoType;
        return new n0_2(builder);
    };

    public final String a;
    public final String c;
    public final int f;
    public final int g;
    /** The peak bitrate, else the average one, -1 when neither is known. */
    public final int h;
    public final String l;
    public final Object o;
    public final int q;
    public final int r;
    public final int y;
    public final int z;
    public final int F;

    public n0_2(m0_2 builder) {
        this.a = builder.a;
        this.c = builder.c;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.g != -1 ? builder.g : builder.f;
        this.l = builder.k;
        this.o = builder.n;
        this.q = builder.p;
        this.r = builder.q;
        this.y = builder.x;
        this.z = builder.y;
        this.F = builder.F;
    }

    /** Width times height, or -1 when either is unknown. */
    public int b() {
        return q == -1 || r == -1 ? -1 : q * r;
    }

    /** A builder holding this format's fields. */
    public m0_2 a() {
        m0_2 builder = new m0_2();
        builder.a = a;
        builder.c = c;
        builder.f = f;
        builder.g = g;
        builder.k = l;
        builder.n = o;
        builder.p = q;
        builder.q = r;
        builder.x = y;
        builder.y = z;
        builder.F = F;
        return builder;
    }
}
