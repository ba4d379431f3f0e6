/*
 * initView registers an image picker and loads the current avatar, and a tap on the avatar opens
 * the picker. A picked image is copied into the cache directory and handed to NavCallback as a
 * one-item ChooseResult list while the progress view shows. The save button trims the name,
 * rejects an empty one and sends it as the "name" field of updateCurrentUser. On code 200,
 * handleResultCode reads the name from the field again, stores it, runs the login menus and closes
 * the screen.
 */
package com.chat.login.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.util.c_2;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.glide.ChooseResult;
import com.chat.login.R;
import com.google.android.material.internal.CallbackDispatcher;
import com.google.android.material.navigation.NavCallback;

import java.io.File;
import java.util.ArrayList;

import app.callback.MultiListener;
import app.user.ApiHolder;
import app.user.UserApi;
import profiles.PerfectUserInfoBinding;
import login.LoginPresenter;

/**
 * First-login profile: the user picks an avatar (uploaded at once) and a name; a saved name goes
 * on to the main screens.
 */
public class PerfectUserInfoActivity extends WKBaseActivity<PerfectUserInfoBinding> {
    public static int initMarker;
    public String avatarPath;
    /**
     * Assigned in initView, and the avatar click launches it, so initView must run before any tap.
     */
    private ActivityResultLauncher<String> pickLauncher;

    @Override
    public PerfectUserInfoBinding getViewBinding() {
        return PerfectUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // GetContent hands back a content Uri, or null when the user backs out without choosing.
        pickLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);
        c_2.k(this, MediaUrlHelper.getAvatarUrl(MediaUrlHelper.getUid(), (byte) 1), "",
                wkVBinding.avatarLayout.avatarIv);
    }

    @Override
    public void initListener() {
        wkVBinding.avatarLayout.rootView.setOnClickListener(v -> pickLauncher.launch("image/*"));
        wkVBinding.sureBtn.setOnClickListener(v -> saveName());
    }

    /** The picked image is copied to a file, which NavCallback uploads as the avatar. */
    private void onImagePicked(Uri uri) {
        // null means nothing was picked, and the screen stays as it was.
        if (uri == null) {
            return;
        }
        // The current time in the name gives each pick its own file in the cache directory.
        File file = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        try {
            copyToFile(uri, file);
        } catch (Exception e) {
            showToast(e.getMessage());
            return;
        }
        ChooseResult result = new ChooseResult();
        result.path = file.getAbsolutePath();
        ArrayList<ChooseResult> list = new ArrayList<>();
        list.add(result);
        // The progress view is shown only after the copy has worked, just before the file is
        // handed on.
        wkVBinding.progressView.setVisibility(View.VISIBLE);
        new NavCallback(this, 0).onChooseResult(list);
    }

    private void saveName() {
        // A null Editable counts as empty. Surrounding spaces are trimmed, so a name made only of
        // spaces is rejected.
        String name = wkVBinding.nameEt.getText() == null ? "" : wkVBinding.nameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(getString(R.string.nickname_not_null));
            return;
        }
        JSONObject params = new JSONObject();
        params.put("name", name);
        ApiHolder.sharedHelper.request(WKBaseModel.createService(UserApi.class).updateCurrentUser(params),
                new CallbackDispatcher(new MultiListener(this, 26), 9));
    }

    /**
     * This method and bindingForProgress both return the same binding object.
     */
    public static PerfectUserInfoBinding bindingForAvatar(PerfectUserInfoActivity activity) {
        return activity.wkVBinding;
    }

    public static PerfectUserInfoBinding bindingForProgress(PerfectUserInfoActivity activity) {
        return activity.wkVBinding;
    }

    /**
     * 200 keeps the new name and runs the "login_menus" actions, which open the main screens; any
     * other code asks to try again.
     */
    public static void handleResultCode(PerfectUserInfoActivity activity, int code) {
        // Any code other than 200 leaves the screen open so the user can try again.
        if (code != 200) {
            activity.showToast(activity.getString(R.string.common_retry));
            return;
        }
        UserInfoEntity info = MediaUrlHelper.getUserInfo();
        // The name is read and trimmed from the field when the reply arrives, then written into
        // the stored user info.
        info.name = activity.wkVBinding.nameEt.getText().toString().trim();
        MediaUrlHelper.saveUserInfo(info);
        // runLoginMenus is given the Application rather than the activity, and finish follows it
        // so this screen leaves the back stack.
        LoginPresenter.runLoginMenus(activity.getApplication());
        activity.finish();
    }
}
