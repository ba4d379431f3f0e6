// Stand-in for Glide's shrinker-renamed drawable resource: holds a decoded (animated) drawable.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

public class b0_2 implements Resource<Drawable> {
    public final Drawable drawable;
    public final int kind;

    public b0_2(Drawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }

    @Override
    public Drawable get() {
        return drawable;
    }

    /** The drawable's pixel size at four bytes a pixel. */
    @Override
    public int getSize() {
        return Math.max(drawable.getIntrinsicWidth(), 1) * Math.max(drawable.getIntrinsicHeight(), 1) * 4;
    }

    @Override
    public void recycle() {
    }
}
