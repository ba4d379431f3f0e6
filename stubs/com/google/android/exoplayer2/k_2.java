// Stand-in for a shrinker-renamed ExoPlayer class: DefaultRenderersFactory, with its decoder
// fallback switch as field c; hands on to the served factory.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class k_2 extends DefaultRenderersFactory {
    public boolean c;

    public k_2(Context context) {
        super(context);
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoListener,
            AudioRendererEventListener audioListener, TextOutput textOutput, MetadataOutput metadataOutput) {
        // Field c is applied on every renderer build, so it replaces any value given earlier
        // through setEnableDecoderFallback.
        setEnableDecoderFallback(c);
        return super.createRenderers(eventHandler, videoListener, audioListener, textOutput, metadataOutput);
    }
}
