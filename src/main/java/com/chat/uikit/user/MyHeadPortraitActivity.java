/*
 * Displays the signed-in user's avatar and lets the user replace it. The title's right button
 * offers camera or gallery. pick requests the matching permission and hands the grant result to
 * AvatarPickResultListener. The crop screen's OK result goes through cropLauncher to uploadAvatar,
 * which posts the file as multipart, with AvatarCropCallback handling the response.
 */
package com.chat.uikit.user;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.MediaUrlHelper;
import com.chat.uikit.R;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;

import app.callback2.AvatarCropCallback;
import app.callback2.AvatarPickResultListener;
import app.group.ResultCallbackWrapper;
import app.user.ApiHolder;
import app.user.UserApi;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import viewbinding.HeadPortraitBinding;

/**
 * Shows the user's avatar; the title's right button picks a new one from the camera or the
 * gallery, which is cropped and then uploaded.
 */
public class MyHeadPortraitActivity extends WKBaseActivity<HeadPortraitBinding> {
    /** Opens the crop screen; its result carries the cropped file under "path". */
    public final ActivityResultLauncher<Intent> cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // A cancelled crop, or a result without data, is ignored and the current avatar stays. The
        // launcher is registered as a field at construction, which meets the rule that
        // registration happens before the activity starts.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            uploadAvatar(result.getData().getStringExtra("path"));
        }
    });

    @Override
    public HeadPortraitBinding getViewBinding() {
        return HeadPortraitBinding.inflate(getLayoutInflater());
    }

    public static HeadPortraitBinding getBinding(MyHeadPortraitActivity activity) {
        return activity.wkVBinding;
    }

    @Override
    public void initView() {
        String uid = MediaUrlHelper.getLoginUid();
        // The channel supplies the avatar cache key; if no channel is stored for the user, an
        // empty key is passed.
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(uid, (byte) 1);
        androidx.core.util.c_2.k(this, MediaUrlHelper.getAvatarUrl(uid, (byte) 1), channel == null ? "" : channel.avatarCacheKey, wkVBinding.avatarView);
    }

    @Override
    public void initListener() {
        // Item 0 is the camera and item 1 the gallery, so pick receives which == 0.
        findViewById(R.id.titleRightLayout).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.ps_take_picture), getString(R.string.ps_camera_roll)}, (dialog, which) -> pick(which == 0))
                .show());
    }

    /** Asks for the camera or storage permission, then opens the camera or the gallery. */
    private void pick(boolean useCamera) {
        // The camera needs CAMERA. For the gallery, API 33 and above use READ_MEDIA_IMAGES, and
        // older releases use READ_EXTERNAL_STORAGE.
        String permission = useCamera ? Manifest.permission.CAMERA
                : Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        AvatarPickResultListener listener = new AvatarPickResultListener(this, useCamera, 0);
        // RxPermissions emits the grant result, and the listener's onResult receives it along with
        // the source chosen when the listener was built.
        new RxPermissions(this).request(permission).subscribe(listener::onResult);
    }

    /** Uploads the cropped image; AvatarCropCallback then refreshes the shown avatar. */
    private void uploadAvatar(String path) {
        // An empty path from the crop result means there is nothing to upload.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
        AvatarCropCallback callback = new AvatarCropCallback(this);
        // The login uid selects whose avatar the upload request is for.
        ApiHolder.sharedHelper.request(WKBaseModel.createService(UserApi.class).uploadAvatar(MediaUrlHelper.getLoginUid(), part), new ResultCallbackWrapper(callback, 0));
    }
}
