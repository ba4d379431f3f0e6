/*
 * A Glide target that puts the loaded Drawable into the view unchanged. kind is kept for the
 * caller and does not affect setResource.
 */
package com.chat.base.views;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Shows a loaded image in its view; kind tells the caller's image kinds apart (2 for the picker's
 * sized images).
 */
public class ImageLoadTarget extends ImageViewTarget<Drawable> {
    public final int kind;

    public ImageLoadTarget(ImageView view, int kind) {
        super(view);
        this.kind = kind;
    }

    @Override
    protected void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
