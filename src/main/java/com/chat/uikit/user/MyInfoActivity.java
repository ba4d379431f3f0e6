/*
 * Shows and edits the signed-in user's profile. showUserInfo reloads the cached profile into
 * userInfo and fills the name, phone and avatar. It runs in initView and again on every onResume,
 * so edits made on other screens appear on return. Gender is fetched once from the server. Each
 * row gets a MyInfoClickListener built with this activity and an index from 0 to 4, and
 * handleNickname opens the name editor.
 */
package com.chat.uikit.user;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import c6.PageBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserInfoEntity;
import com.chat.uikit.R;
import com.chat.uikit.enity.UserInfo;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import app.callback2.MyInfoClickListener;
import app.user.ApiHolder;
import app.user.UserApi;
import callback.SyncCallback;

/**
 * The user's own profile: avatar, nickname, QR code, gender and phone, each row opening its editor.
 */
public class MyInfoActivity extends WKBaseActivity<PageBinding> {
    /**
     * Set by showUserInfo. initView reads its uid right after, so showUserInfo must run first.
     */
    public UserInfoEntity userInfo;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_my_info_layout);
    }

    @Override
    public void initView() {
        showUserInfo();
        // The stored profile holds no gender: it is read from the server.
        ApiHolder.sharedHelper.request(WKBaseModel.createService(UserApi.class).getUserInfo(userInfo.uid, null), new SyncCallback() {
            @Override
            public void onSuccess(Object result) {
                // Runs only on success. On failure, the gender row keeps the layout's text and a
                // toast shows the server message.
                showSex(((UserInfo) result).sex);
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUserInfo();
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.headLayout).setOnClickListener(new MyInfoClickListener(this, 0));
        wkVBinding.find(R.id.nickNameLayout).setOnClickListener(new MyInfoClickListener(this, 1));
        wkVBinding.find(R.id.qrLayout).setOnClickListener(new MyInfoClickListener(this, 2));
        wkVBinding.find(R.id.sexLayout).setOnClickListener(new MyInfoClickListener(this, 3));
        wkVBinding.find(R.id.phoneLayout).setOnClickListener(new MyInfoClickListener(this, 4));
        // The password row opens its screen directly rather than through MyInfoClickListener.
        wkVBinding.find(R.id.updatePwdLayout).setOnClickListener(v -> startActivity(new Intent(this, UpdateLoginPwdActivity.class)));
    }

    /** Shows the stored profile. */
    public void showUserInfo() {
        // Read from MediaUrlHelper on every call, so a nickname or phone saved elsewhere appears
        // here.
        userInfo = MediaUrlHelper.getUserInfo();
        ((TextView) wkVBinding.find(R.id.nickNameTv)).setText(userInfo.name);
        ((TextView) wkVBinding.find(R.id.phoneTv)).setText(TextUtils.isEmpty(userInfo.phone) ? getString(R.string.bing_phone) : userInfo.phone);
        // If no channel is stored for the user, an empty avatar cache key is passed.
        ImageView avatarView = wkVBinding.find(R.id.avatarView);
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(userInfo.uid, (byte) 1);
        androidx.core.util.c_2.k(this, MediaUrlHelper.getAvatarUrl(userInfo.uid, (byte) 1), channel == null ? "" : channel.avatarCacheKey, avatarView);
    }

    /** Shows the gender the server accepted: 1 male, 0 female. */
    public void showSex(int sex) {
        ((TextView) wkVBinding.find(R.id.sexTv)).setText(sex == 1 ? R.string.male : R.string.female);
    }

    /** Opens the nickname editor with the current name. */
    public static void handleNickname(MyInfoActivity activity) {
        // Sends key "name" and the current name as extras to UpdateUserInfoActivity. This depends
        // on showUserInfo having already loaded userInfo.
        activity.startActivity(new Intent(activity, UpdateUserInfoActivity.class).putExtra("key", "name").putExtra("value", activity.userInfo.name));
    }
}
