// Stand-in for an ExoPlayer class renamed by the shrinker: a media source holder whose handler
// reports period errors and download updates.
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

import errors.ErrorListener;

public class q1_2 {
    public Handler h;

    /** Receives a period's load errors and its download updates. */
    public interface Handler extends ErrorListener {
        void update(@Nullable Integer index, @Nullable Object item, @Nullable Object value);
    }
}
