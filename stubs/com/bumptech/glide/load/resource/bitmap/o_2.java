// Stand-in for a shrinker-renamed Glide interface: the downsampler's decode callbacks.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import java.io.IOException;

/** Told when a decode has read the bounds (c) and when it finished with its bitmap (a). */
public interface o_2 {
    void a(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool) throws IOException;

    void c();
}
