/*
 * Settings screen with two rows: one opens a chooser of lock delays, the other opens the
 * lock-password screen. Choosing an item from the lock_delay array passes that item's index to a
 * CallbackHub created with this activity.
 */
package com.chat.uikit.setting;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;
import com.chat.uikit.user.ScreenLockPwdActivity;

import app.envelope.CallbackHub;
import c6.PageBinding;

/**
 * Lock-screen setting: how long the app may stay in the background before it asks for the
 * lock-screen password, and the row that sets that password.
 */
public class LockSettingActivity extends WKBaseActivity<PageBinding> {
    /** The setting the chosen delay is saved under. */
    public String lockKey = "lock_after_minute";

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_lock_setting);
    }

    @Override
    public void initListener() {
        // One CallbackHub is built per initListener call and shared by every dialog the row opens.
        // which is the position of the chosen item in R.array.lock_delay, so reordering that array
        // changes what each index means.
        CallbackHub chooser = new CallbackHub(this, 23);
        wkVBinding.find(R.id.autoLockLayout).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(R.array.lock_delay, (dialog, which) -> chooser.onItemChosen(which))
                .show());
        wkVBinding.find(R.id.screenPwdLayout).setOnClickListener(v -> startActivity(new Intent(this, ScreenLockPwdActivity.class)));
    }
}
