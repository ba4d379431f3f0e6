/*
 * A single callback through which the slider view hands over both itself and the result.
 */
package com.chat.base.views.captcha;

/**
 * Receives the outcome of a slider captcha: its status and, on success, the key and slider point.
 */
public interface CaptchaListener {
    void onCaptchaResult(CaptchaSliderView captchaSliderView, CaptchaSliderView.CaptchaResult result);
}
