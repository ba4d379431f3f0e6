/*
 * Reads the account's uid and phone from the launching intent and shows the phone in the
 * description. It also registers a launcher whose RESULT_OK closes this screen. The button click
 * goes to SwitchClickListener, which is given this activity.
 */
package com.chat.login.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import c6.ActLoginAuthLayoutBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.login.R;

import ui.listener.SwitchClickListener;

/**
 * Asks the user to verify a new device: its button sends a code to the account's phone and opens
 * the code screen; a verified device goes back to log in again.
 */
public class LoginAuthActivity extends WKBaseActivity<ActLoginAuthLayoutBinding> {
    public static int initMarker;
    public String uid;
    public String phone;
    public String authCode;
    /**
     * registerForActivityResult has to run before the activity is started, so initView must be
     * reached while the activity is being created.
     */
    public ActivityResultLauncher<Intent> verifyLauncher;

    @Override
    public ActLoginAuthLayoutBinding getViewBinding() {
        return ActLoginAuthLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        uid = getIntent().getStringExtra("uid");
        phone = getIntent().getStringExtra("phone");
        // The code is asked for the account being logged in.
        authCode = uid;
        // String.format puts the phone into the description text; a missing extra prints as
        // "null".
        wkVBinding.loginAuthDescTv.setText(String.format(getString(R.string.login_auth_desc), phone));
        verifyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any other result, such as backing out, keeps this screen open.
            if (result.getResultCode() == Activity.RESULT_OK) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        wkVBinding.loginAuthBtn.setOnClickListener(new SwitchClickListener(this, 13));
    }
}
