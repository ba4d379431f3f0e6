// Stand-in for a shrinker-renamed ExoPlayer class: MediaItem, wrapping the served one.
package com.google.android.exoplayer2;

import android.net.Uri;

/** A media item to play, built from a uri or a uri string. */
public final class c1_2 {
    public final MediaItem item;

    public c1_2(MediaItem item) {
        this.item = item;
    }

    public static c1_2 a(Uri uri) {
        return new c1_2(MediaItem.fromUri(uri));
    }

    public static c1_2 b(String uri) {
        return new c1_2(MediaItem.fromUri(uri));
    }
}
