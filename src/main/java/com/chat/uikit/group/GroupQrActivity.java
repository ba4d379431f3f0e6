/*
 * Asks the server for the group's code, turns qr.qrcode into a Bitmap with TypedCallback(25) and
 * shows it with a line built from day and expire. The bitmap is kept in qrBitmap, which
 * handleClick saves through ListUtils.saveBitmap; until a code has been drawn it stays null and
 * saving does nothing.
 */
package com.chat.uikit.group;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import c6.PageBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;
import com.chat.uikit.group.service.entity.GroupQr;

import app.callback.MultiListener;
import app.captcha.ListUtils;
import app.group.GroupApi;
import app.media.TypedCallback;
import app.user.ApiHolder;
import ui.listener.SwitchClickListener;

/**
 * The group's QR code ("groupId" extra), drawn from the code the server gives; the save button
 * stores it in the album.
 */
public class GroupQrActivity extends WKBaseActivity<PageBinding> {
    public static int initMarker;
    public String groupId;
    public Bitmap qrBitmap;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_group_qr_layout);
    }

    @Override
    public void initView() {
        groupId = getIntent().getStringExtra("groupId");
        // The result is cast to GroupQr, so the call must answer with one.
        ApiHolder.sharedHelper.request(WKBaseModel.createService(GroupApi.class).getGroupQrcode(groupId), result -> showQr((GroupQr) result));
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.saveBtn).setOnClickListener(new SwitchClickListener(this, 12));
    }

    private void showQr(GroupQr qr) {
        try {
            // Drawn with the company licence id, which the scanner checks.
            qrBitmap = (Bitmap) new TypedCallback(25).transform(qr.qrcode);
            ((ImageView) wkVBinding.find(R.id.qrIv)).setImageBitmap(qrBitmap);
            ((TextView) wkVBinding.find(R.id.qrDescTv)).setText(getString(R.string.group_qr_desc, qr.day, qr.expire));
        } catch (Exception e) {
            // Any exception while drawing or showing the code ends here as a toast with its
            // message instead of crashing the screen.
            showToast(e.getMessage());
        }
    }

    /** Saves the shown code in the album; MultiListener reports it saved. */
    public static void handleClick(GroupQrActivity activity) {
        if (activity.qrBitmap != null) {
            ListUtils.saveBitmap(activity, activity.qrBitmap, true, new MultiListener(activity, 0));
        }
    }

    /**
     * Takes a string resource id and shows its text as a toast.
     */
    public void showSuccessToast(int textRes) {
        showToast(getString(textRes));
    }
}
