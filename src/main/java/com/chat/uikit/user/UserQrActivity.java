/*
 * Displays the user's own QR code and its description. initView puts the saved user name in nameTv
 * and calls handleClick at once, so the code is requested every time the screen opens; qrIv gets
 * an ActionClickListener built with this activity and 3. handleClick asks UserApi.getUserQr, turns
 * the reply's data into a Bitmap through TypedCallback(25), and shows it with the reply's remark,
 * or shows the failure message as a toast.
 */
package com.chat.uikit.user;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import c6.PageBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.MediaUrlHelper;
import com.chat.uikit.R;
import com.chat.uikit.enity.UserQr;

import app.callback2.ActionClickListener;
import app.media.TypedCallback;
import app.user.ApiHolder;
import app.user.UserApi;
import callback.SyncCallback;

/**
 * The user's own QR code, fetched from the server and drawn with the company licence id.
 */
public class UserQrActivity extends WKBaseActivity<PageBinding> {
    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_user_qr_layout);
    }

    @Override
    public void initView() {
        ((TextView) wkVBinding.find(R.id.nameTv)).setText(MediaUrlHelper.getUserInfo().name);
        handleClick(this);
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.qrIv).setOnClickListener(new ActionClickListener(this, 3));
    }

    /** Fetches the QR text again and redraws the code. */
    public static void handleClick(UserQrActivity activity) {
        ApiHolder.sharedHelper.request(WKBaseModel.createService(UserApi.class).getUserQr(), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                // The success result is cast to UserQr and its converted data to Bitmap, so a
                // result of another type throws ClassCastException here.
                UserQr qr = (UserQr) result;
                Bitmap bitmap = (Bitmap) new TypedCallback(25).transform(qr.data);
                ((ImageView) activity.wkVBinding.find(R.id.qrIv)).setImageBitmap(bitmap);
                ((TextView) activity.wkVBinding.find(R.id.qrDescTv)).setText(qr.remark);
            }

            @Override
            public void onFail(int code, String msg) {
                activity.showToast(msg);
            }
        });
    }
}
