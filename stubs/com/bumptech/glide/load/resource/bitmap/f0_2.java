// Stand-in for a shrinker-renamed Glide interface: VideoDecoder.MediaInitializer.
package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Points a media extractor or metadata retriever at one kind of video source. */
public interface f0_2 {
    void d(MediaExtractor extractor, Object source) throws IOException;

    void l(MediaMetadataRetriever retriever, Object source);
}
