/*
 * A FrameLayout that wraps a ShapeableImageView, which fills it and centre-crops the image.
 * setSize turns dp into a square rounded into a circle. Both show methods load through Glide,
 * bound to this view, from the address that MediaUrlHelper builds.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.chat.base.config.MediaUrlHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.lorvevan.wukongim.entity.WKChannel;

/**
 * A round avatar of a user or group, loaded from the channel's avatar address.
 */
public class AvatarView extends FrameLayout {
    public final ShapeableImageView imageView;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ShapeableImageView(context);
        imageView.setScaleType(ShapeableImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Makes the avatar a circle of the given size in dp. */
    public void setSize(float sizeDp) {
        // Pixels are dp times the screen density, rounded. For example, 40 dp at density 2.75
        // gives 110 px, and a corner size of 55 px turns that square into a circle.
        int px = Math.round(sizeDp * getResources().getDisplayMetrics().density);
        LayoutParams params = (LayoutParams) imageView.getLayoutParams();
        params.width = px;
        params.height = px;
        imageView.setLayoutParams(params);
        imageView.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(px / 2f).build());
    }

    /** Shows the channel's avatar; the cache key makes a changed avatar load again. */
    public void showAvatar(WKChannel channel, boolean skipCache) {
        // A null channel returns early and leaves the current image in place.
        if (channel == null) {
            return;
        }
        String url = MediaUrlHelper.getAvatarUrl(channel.channelID, channel.channelType);
        // A new key makes a different URL, so Glide's cache, which is keyed by the model, misses
        // and the new picture loads. With no key, the bare URL is used.
        if (channel.avatarCacheKey != null) {
            url = url + "?key=" + channel.avatarCacheKey;
        }
        Glide.with(this).load(url).into(imageView);
    }

    public void showAvatarById(String channelId, byte channelType) {
        // The same load without a cache key, so Glide may show an image it has already cached for
        // that address.
        Glide.with(this).load(MediaUrlHelper.getAvatarUrl(channelId, channelType)).into(imageView);
    }
}
