// Stand-in for a shrinker-renamed ExoPlayer class: ExoPlayer.Builder, with its renderers-factory
// supplier (c), media-source-factory supplier (d) and built flag (r); b() hands them on to the
// served builder.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public final class q_2 {
    public final Context a;
    public o_2 c;
    public o_2 d;
    public boolean r;

    public q_2(Context context) {
        this.a = context;
    }

    /** The served builder with the factories set here. */
    public ExoPlayer.Builder b() {
        // Unlike ExoPlayer.Builder, this neither reads nor sets r, so building a second time is
        // not refused.
        ExoPlayer.Builder builder = new ExoPlayer.Builder(a);
        if (c != null) {
            builder.setRenderersFactory((RenderersFactory) c.get());
        }
        if (d != null) {
            builder.setMediaSourceFactory((MediaSource.Factory) d.get());
        }
        return builder;
    }
}
