/*
 * Builds a slider captcha entirely in code: a background image with the tile stacked over it, a
 * SeekBar below them, and a spinner over everything. loadCaptcha resets the view and starts the
 * fetch, and SliderPreDrawListener later sizes and places the tile and sets scale. Dragging the
 * SeekBar moves the tile sideways. Releasing it converts the tile's drawn x back to image pixels
 * and passes the key and point to resultListener. A release is reported only once both
 * resultListener and captchaKey have been set.
 */
package com.chat.base.views.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.chat.base.common.AppModel;

import app.captcha.CaptchaCallback;
import app.upload.CallbackAdapter;

/**
 * Slider captcha: a background image with a gap, the tile that fits it, and a slider that moves the
 * tile. Letting go reports where the tile was dropped, in image pixels, with the captcha key.
 */
public class CaptchaSliderView extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public final ImageView backgroundView;
    public final ImageView sliderView;
    public final View loadingView;
    public final SeekBar seekBar;
    /**
     * Receives the result when the slider is released; while it is null, a release is ignored.
     */
    public CaptchaListener resultListener;
    /**
     * Key of the current captcha, sent back with the drop point; while it is null, no result is
     * reported.
     */
    public String captchaKey;
    /**
     * The tile's y in image pixels, reported unchanged as the point's y.
     */
    public int tileY;
    /** Displayed pixels per image pixel. */
    public double scale = 1.0d;
    /** 0 while the tile still has to be placed on the first layout. */
    public int layoutState;

    public CaptchaSliderView(Context context) {
        this(context, null);
    }

    public CaptchaSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        FrameLayout imageArea = new FrameLayout(context);
        backgroundView = new ImageView(context);
        // With adjustViewBounds set, the full-width background takes a height that keeps the
        // image's aspect ratio.
        backgroundView.setAdjustViewBounds(true);
        imageArea.addView(backgroundView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        sliderView = new ImageView(context);
        // Stays hidden until SliderPreDrawListener has sized it and given it the tile bitmap.
        sliderView.setVisibility(View.GONE);
        // It is added after the background, so it draws on top of it. It starts at the frame's
        // top-left corner and is moved only through setX and setY.
        imageArea.addView(sliderView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        column.addView(imageArea);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        // The SeekBar sits below the image area in the vertical column, and this view listens to
        // it.
        column.addView(seekBar);
        addView(column, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loadingView = new ProgressBar(context);
        // Added last to the outer frame, so the spinner draws over the image and the slider.
        addView(loadingView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Fetches a new captcha; the images arrive through {@link CaptchaCallback}. */
    public void loadCaptcha() {
        // The spinner is shown and layoutState is cleared. Setting progress back to 0 moves the
        // tile to the left edge through onProgressChanged, unless the progress was already 0.
        loadingView.setVisibility(View.VISIBLE);
        layoutState = 0;
        seekBar.setProgress(0);
        // No image is set here; the answer comes back through the callback chain that wraps this
        // view.
        new AppModel().fetchAppInfo(new CaptchaCallback(new CallbackAdapter(this, 0)));
    }

    /** The background as drawn: a mutable copy of the decoded image. */
    public static Bitmap prepareBackground(Bitmap bitmap) {
        // Copies the bitmap as ARGB_8888 with mutable set, so the copy can be drawn on while the
        // decoded bitmap stays as it was.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // The tile travels from 0 to the background width minus its own width, in step with
        // progress.
        int range = backgroundView.getWidth() - sliderView.getWidth();
        // For example, a 300 px background, a 60 px tile and max 100 at progress 50 give x = 240 *
        // 50 / 100 = 120. The float divisor keeps the fraction.
        sliderView.setX(range * progress / (float) bar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    /** Reports the drop point: status 0 with the key and the tile's x and y in image pixels. */
    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Without a listener or a loaded key, the release is dropped without any report.
        if (resultListener == null || captchaKey == null) {
            return;
        }
        // Dividing the drawn x by scale gives image pixels, rounded to the nearest one; for
        // example, x 120 at scale 1.5 gives 80.
        int x = (int) Math.round(sliderView.getX() / scale);
        // Status 0 with an empty message marks a finished slide; y is tileY as it stands, without
        // scaling.
        resultListener.onCaptchaResult(this, new CaptchaResult(0, "", new ResultData(captchaKey, new Point(x, tileY))));
    }

    /** A captcha as the server sends it. */
    public static class CaptchaDataResponse {
        /**
         * The field names match the server's JSON keys. Both images arrive as base64 text, and the
         * tile sizes and tile_y are in image pixels.
         */
        public String key;
        public String image_base64;
        public String tile_base64;
        public int tile_width;
        public int tile_height;
        public int tile_y;
    }

    /** A fetched captcha with its status. */
    public static class CaptchaResponse {
        /**
         * Status code of the fetch; data holds the captcha itself.
         */
        public int code;
        public String message;
        public CaptchaDataResponse data;
    }

    /** What the user did: status 0 with the drop point, -1 on a failure with its message. */
    public static class CaptchaResult {
        /**
         * A boxed Integer, so callers that unbox it need a value that is not null.
         */
        public final Integer status;
        public final String message;
        public final ResultData data;

        public CaptchaResult(Integer status, String message, ResultData data) {
            this.status = status;
            this.message = message;
            this.data = data;
        }
    }

    /** The captcha key and the drop point. */
    public static class ResultData {
        public final String key;
        public final Point point;

        public ResultData(String key, Point point) {
            this.key = key;
            this.point = point;
        }
    }

    /** A point in image pixels. */
    public static class Point {
        public final int x;
        public final int y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
