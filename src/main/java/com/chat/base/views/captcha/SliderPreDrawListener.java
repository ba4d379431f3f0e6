/*
 * A one-shot pre-draw hook on the background view's tree observer. It derives the display scale
 * from the background's drawn and intrinsic widths, sizes the tile by that scale, moves it to its
 * scaled height and then shows it. The scale it writes into the CaptchaSliderView is the one
 * onStopTrackingTouch later divides by.
 */
package com.chat.base.views.captcha;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Places the captcha tile once the background has been laid out: scaled to the drawn background, at
 * the scaled tile_y plus half its height.
 */
public final class SliderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final CaptchaSliderView view;
    public final CaptchaSliderView.CaptchaResponse response;
    public final Bitmap tile;

    public SliderPreDrawListener(CaptchaSliderView view, CaptchaSliderView.CaptchaResponse response, Bitmap tile) {
        this.view = view;
        this.response = response;
        this.tile = tile;
    }

    @Override
    public boolean onPreDraw() {
        // Pre-draw fires before every frame, so the hook removes itself first to run only once for
        // each registration.
        view.backgroundView.getViewTreeObserver().removeOnPreDrawListener(this);
        // With no drawable, imageWidth is 0 and the scale from before is kept.
        int imageWidth = view.backgroundView.getDrawable() == null ? 0 : view.backgroundView.getDrawable().getIntrinsicWidth();
        if (imageWidth > 0) {
            // The scale is rounded to two decimals: a 320 px view showing a 310 px image gives
            // 1.0322, which becomes 1.03.
            view.scale = Math.round(((double) view.backgroundView.getWidth() / imageWidth) * 100.0d) / 100.0d;
        }
        CaptchaSliderView.CaptchaDataResponse data = response.data;
        ViewGroup.LayoutParams layoutParams = view.sliderView.getLayoutParams();
        // The sizes are truncated to int; for example, a tile 50 wide at scale 1.03 becomes 51.
        layoutParams.width = (int) (view.scale * data.tile_width);
        layoutParams.height = (int) (view.scale * data.tile_height);
        view.sliderView.setLayoutParams(layoutParams);
        // For example, tile_y 40 and height 50 at scale 1.03 give 41.2 + 25.75 = 66.95.
        view.sliderView.setY((float) ((data.tile_y * view.scale) + ((data.tile_height * view.scale) / 2.0d)));
        view.sliderView.setImageBitmap(tile);
        view.sliderView.setVisibility(View.VISIBLE);
        // Returning true lets the current frame go ahead and draw.
        return true;
    }
}
