// Stand-in for a shrinker-renamed Glide class: BitmapPool, handing on to a served pool.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

/** A pool that takes back bitmaps for reuse. */
public class a_2 {
    public final BitmapPool pool;

    public a_2(BitmapPool pool) {
        this.pool = pool;
    }

    /** Gives bitmap back to the pool. */
    public void c(Bitmap bitmap) {
        pool.put(bitmap);
    }
}
