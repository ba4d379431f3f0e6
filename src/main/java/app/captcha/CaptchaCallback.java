/*
 * Receives the result of a captcha image fetch and applies it to the CaptchaSliderView held as the
 * adapter's target. On failure, and on a response without data, it hides the loading view and
 * reports a result with code -1 to the view's result listener. On success it records the key and
 * tile position, decodes the background and tile images from Base64, and shows the background. It
 * then sizes and places the slider tile at the displayed scale, either at once or through a
 * pre-draw listener, depending on the view's layout state.
 */
package app.captcha;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.upload.CallbackAdapter;

import callback.SyncCallback;

import com.chat.base.views.captcha.CaptchaListener;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.base.views.captcha.SliderPreDrawListener;

public final class CaptchaCallback implements SyncCallback {
    public final CallbackAdapter viewHolder;

    public CaptchaCallback(CallbackAdapter callbackAdapter) {
        this.viewHolder = callbackAdapter;
    }

    @Override
    public final void onFail(int code, String message) {
        // A failed fetch is logged, the loading view is hidden and the result listener is told.
        Log.d("Captcha", "onFail: " + code + "  msg:" + message);
        // The adapter's target must be a CaptchaSliderView; any other type throws
        // ClassCastException here.
        CaptchaSliderView captchaSliderView = (CaptchaSliderView) this.viewHolder.target;
        View view = captchaSliderView.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        CaptchaListener listener = captchaSliderView.resultListener;
        if (listener != null) {
            // A null message falls back to the fixed default text, and the result carries no
            // payload.
            listener.onCaptchaResult(captchaSliderView, new CaptchaSliderView.CaptchaResult(-1, message != null ? message : "图片验证码获取失败", null));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        CaptchaSliderView.CaptchaDataResponse data = (CaptchaSliderView.CaptchaDataResponse) obj;
        Log.d("Captcha", "onSuccess: " + data);
        CaptchaSliderView.CaptchaResponse captchaResponse = new CaptchaSliderView.CaptchaResponse();
        captchaResponse.code = 200;
        captchaResponse.message = "成功";
        captchaResponse.data = data;
        CaptchaSliderView captchaSliderView = (CaptchaSliderView) this.viewHolder.target;
        View view = captchaSliderView.loadingView;
        if (view != null) {
            // 8 is View.GONE, the same value the failure path uses.
            view.setVisibility(8);
        }
        // code is set to 200 just above, so this branch is reached only when the response data is
        // null; without a listener the failure is silent.
        if (captchaResponse.code != 200 || captchaResponse.data == null) {
            CaptchaListener listener = captchaSliderView.resultListener;
            if (listener != null) {
                String message = captchaResponse.message;
                if (message == null) {
                    message = "图片验证码获取失败";
                }
                listener.onCaptchaResult(captchaSliderView, new CaptchaSliderView.CaptchaResult(-1, message, null));
                return;
            }
            return;
        }
        // Key and tileY are stored before decoding, so they stay set even if decoding below fails.
        captchaSliderView.captchaKey = data.key;
        captchaSliderView.tileY = data.tile_y;
        try {
            String imageBase64 = data.image_base64;
            String tileBase64 = data.tile_base64;
            // Strip a data URI prefix before decoding
            if (imageBase64.startsWith("data:image")) {
                // Everything up to and including the first comma is dropped; with no comma,
                // indexOf returns -1 and the whole string is kept.
                imageBase64 = imageBase64.substring(imageBase64.indexOf(",") + 1);
            }
            if (tileBase64.startsWith("data:image")) {
                tileBase64 = tileBase64.substring(tileBase64.indexOf(",") + 1);
            }
            // Flag 0 is Base64.DEFAULT. Malformed Base64 throws IllegalArgumentException, and
            // bytes that are not an image give a null bitmap whose getWidth call throws; both end
            // in the catch below.
            byte[] decode = Base64.decode(imageBase64, 0);
            byte[] decode2 = Base64.decode(tileBase64, 0);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            Bitmap decodeByteArray2 = BitmapFactory.decodeByteArray(decode2, 0, decode2.length);
            Log.d("Captcha", "fetchCaptchaData:  background  width:" + decodeByteArray.getWidth() + "  height:" + decodeByteArray.getHeight());
            Log.d("Captcha", "fetchCaptchaData:  sliderImage  width:" + decodeByteArray2.getWidth() + "  height:" + decodeByteArray2.getHeight());
            Bitmap background = CaptchaSliderView.prepareBackground(decodeByteArray);
            captchaSliderView.backgroundView.setImageBitmap(background);
            Log.d("Captcha", "背景图片: width:" + captchaSliderView.backgroundView.getWidth() + "  , height:" + captchaSliderView.backgroundView.getHeight());
            CaptchaSliderView.CaptchaDataResponse captchaDataResponse = captchaResponse.data;
            // Scale of the displayed background relative to the source image, rounded to two decimals
            captchaSliderView.scale = Math.round((((double) captchaSliderView.backgroundView.getWidth()) / ((double) decodeByteArray.getWidth())) * 100.0d) / 100.0d;
            if (captchaSliderView.layoutState == 0) {
                View view2 = captchaSliderView.sliderView;
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                // scale is the rounded ratio above. For example, a background view 300 px wide
                // over a 320 px image gives 0.9375, rounded to 0.94, so a 62 px tile becomes 58 px
                // once truncated to int.
                double tileWidth = captchaSliderView.scale * ((double) captchaDataResponse.tile_width);
                double tileHeight = captchaSliderView.scale * ((double) captchaDataResponse.tile_height);
                layoutParams.width = (int) tileWidth;
                layoutParams.height = (int) tileHeight;
                view2.setLayoutParams(layoutParams);
                View view3 = captchaSliderView.sliderView;
                CaptchaSliderView.CaptchaDataResponse captchaDataResponse2 = captchaResponse.data;
                // Y is the scaled tile top plus half the scaled tile height; with tile_y 40,
                // tile_height 50 and scale 0.94 that is 37.6 + 23.5 = 61.1.
                view3.setY((float) ((captchaDataResponse2.tile_y * captchaSliderView.scale) + ((captchaDataResponse2.tile_height * captchaSliderView.scale) / 2.0d)));
                captchaSliderView.sliderView.setImageBitmap(decodeByteArray2);
                captchaSliderView.sliderView.setVisibility(View.VISIBLE);
                return;
            }
            // Otherwise the response and tile bitmap are handed to a SliderPreDrawListener
            // registered on the background's view tree observer.
            captchaSliderView.backgroundView.getViewTreeObserver().addOnPreDrawListener(new SliderPreDrawListener(captchaSliderView, captchaResponse, decodeByteArray2));
        } catch (Exception e) {
            CaptchaListener listener = captchaSliderView.resultListener;
            if (listener != null) {
                listener.onCaptchaResult(captchaSliderView, new CaptchaSliderView.CaptchaResult(-1, "设置图片失败: " + e.getMessage(), null));
            }
        }
    }
}
