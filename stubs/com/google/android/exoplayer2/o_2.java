// Stand-in for a shrinker-renamed ExoPlayer class: the supplier that ExoPlayer.Builder keeps for a
// factory (kind 0 renderers, kind 1 media sources); it always supplies the given factory.
package com.google.android.exoplayer2;

import com.google.common.base.Supplier;

public final class o_2 implements Supplier<Object> {
    public final Object value;
    public final int kind;

    public o_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return value;
    }
}
