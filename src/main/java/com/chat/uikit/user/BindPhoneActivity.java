/*
 * Binds a phone number to the signed-in account in two steps. Tapping the code button with a
 * number entered shows the slider captcha, whose result goes to a BindPhoneCaptchaCallback holding
 * this activity and the number. startCountDown then hides the captcha and locks the code button
 * for sixty seconds. The confirm button sends zone, number and code; a 200 status stores the
 * number in the cached profile and closes the screen. showLoading and hideLoading share one lazily
 * created progress dialog.
 */
package com.chat.uikit.user;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import c6.PageBinding;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.net.entity.CommonResponse;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.uikit.R;

import app.callback2.BindPhoneCaptchaCallback;
import app.user.ApiHolder;
import app.user.UserApi;
import callback.SyncCallback;

/**
 * Binds a phone number to the account: the slider captcha guards sending the SMS code, then the
 * number and code are sent to the server.
 */
public class BindPhoneActivity extends WKBaseActivity<PageBinding> {
    /**
     * The code is stored with a leading "00", and every use strips "00": "0086" is shown as "+86"
     * and sent as "86".
     */
    public String zoneCode = "0086";
    public Dialog loadingDialog;
    /**
     * Kept so onDestroy can cancel it; otherwise the timer could keep updating the button after
     * the screen is gone.
     */
    private CountDownTimer countDown;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_bind_phone);
    }

    public static BindPhoneActivity getLoadingHelper(BindPhoneActivity activity) {
        return activity;
    }

    @Override
    public void initView() {
        ((TextView) wkVBinding.find(R.id.chooseCodeTv)).setText("+" + zoneCode.replace("00", ""));
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.getVerCodeBtn).setOnClickListener(v -> {
            String phone = phone();
            // Without a number no captcha is shown, and a toast asks for the phone.
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.input_phone));
                return;
            }
            CaptchaSliderView captchaView = wkVBinding.find(R.id.captchaView);
            // The listener is set before loadCaptcha, so this attempt's result reaches a callback
            // bound to the number entered now.
            captchaView.resultListener = new BindPhoneCaptchaCallback(this, phone);
            captchaView.setVisibility(View.VISIBLE);
            captchaView.loadCaptcha();
        });
        wkVBinding.find(R.id.sureBtn).setOnClickListener(v -> bind());
    }

    private String phone() {
        return ((EditText) wkVBinding.find(R.id.phoneEt)).getText().toString().trim();
    }

    public void showLoading() {
        // The dialog is created on first use and reused, so repeated calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** The code button waits a minute before a new code can be asked for. */
    public void startCountDown() {
        // The captcha is hidden whenever the countdown starts.
        wkVBinding.find(R.id.captchaView).setVisibility(View.GONE);
        TextView codeBtn = wkVBinding.find(R.id.getVerCodeBtn);
        codeBtn.setEnabled(false);
        // Ticks every second for 60 s, and the label shows whole seconds left, e.g. 59000 ms shows
        // "59". onFinish re-enables the button and restores its original text.
        countDown = new CountDownTimer(60_000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeBtn.setText(String.valueOf(millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                codeBtn.setEnabled(true);
                codeBtn.setText(R.string.get_verf_code);
            }
        }.start();
    }

    private void bind() {
        String phone = phone();
        String code = ((EditText) wkVBinding.find(R.id.verfiEt)).getText().toString().trim();
        // If either field is empty, nothing is sent and no message is shown.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            return;
        }
        JSONObject body = new JSONObject();
        body.put("zone", zoneCode.replace("00", ""));
        body.put("phone", phone);
        body.put("code", code);
        ApiHolder.sharedHelper.request(WKBaseModel.createService(UserApi.class).bindPhone(body), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                CommonResponse response = (CommonResponse) result;
                // A status other than 200 counts as a failure even though the request itself
                // succeeded, and the server's msg is shown.
                if (response.status != 200) {
                    showToast(response.msg);
                    return;
                }
                // Only the phone field of the cached profile changes; the other fields are saved
                // back as they were read.
                UserInfoEntity info = MediaUrlHelper.getUserInfo();
                info.phone = phone;
                MediaUrlHelper.saveUserInfo(info);
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a countdown has started, hence the null check.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }
}
