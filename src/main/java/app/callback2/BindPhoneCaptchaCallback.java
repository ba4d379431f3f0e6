/*
 * Acts on the slider captcha result on the phone-binding screen. Status 0 shows loading and
 * requests a registration code, sending the zone, the phone, the captcha key and the slider point.
 * Status -1 closes the activity's loading dialog if there is one. Any other status shows the
 * too-many-refreshes toast.
 */
package app.callback2;

import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.views.captcha.CaptchaListener;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.uikit.R;
import com.chat.uikit.user.BindPhoneActivity;

import json.JsonParams;
import app.user.ApiHolder;
import app.user.UserApi;

public final class BindPhoneCaptchaCallback implements CaptchaListener {
    public final BindPhoneActivity activity;
    public final String phone;

    public BindPhoneCaptchaCallback(BindPhoneActivity bindPhoneActivity, String str) {
        this.activity = bindPhoneActivity;
        this.phone = str;
    }

    @Override
    public final void onCaptchaResult(CaptchaSliderView captchaSliderView, CaptchaSliderView.CaptchaResult captchaResult) {
        int status = captchaResult.status;
        if (status == 0) {
            BindPhoneActivity.getLoadingHelper(this.activity).showLoading();
            // Every "00" in the zone code is removed, so "0086" becomes "86".
            String zone = this.activity.zoneCode.replace("00", "");
            String key = captchaResult.data.key;
            // The slider point is sent as "x,y"; for example, x 120 and y 45 give "120,45".
            String point = captchaResult.data.point.x + "," + captchaResult.data.point.y;
            WKBaseModel model = ApiHolder.sharedHelper;
            SendCodeCallback sendCodeCallback = new SendCodeCallback(this.activity);
            JSONObject params = JsonParams.of("zone", zone);
            params.put("phone", this.phone);
            // The response goes to ResultCallback with code 9, which wraps a SendCodeCallback for
            // this activity.
            model.request(WKBaseModel.createService(UserApi.class).sendRegisterCode(params, key, point), new ResultCallback(sendCodeCallback, 9));
            return;
        }
        if (captchaResult.status.intValue() == -1) {
            Dialog dialog = this.activity.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
            return;
        }
        this.activity.showToast(this.activity.getString(R.string.captcha_refresh_too_many_times));
    }
}
