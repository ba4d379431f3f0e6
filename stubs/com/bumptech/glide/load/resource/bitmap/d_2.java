// Stand-in for Glide's shrinker-renamed bitmap resource: a bitmap and the pool it goes back to.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class d_2 {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public d_2(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }
}
