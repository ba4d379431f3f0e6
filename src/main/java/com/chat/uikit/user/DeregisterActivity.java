/*
 * Account deletion screen. The delete button gets a SwitchClickListener built with this activity.
 * handleClick checks the entered code, asks for confirmation, and builds a MultiCallback with the
 * code only when the user confirms.
 */
package com.chat.uikit.user;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.R;

import app.callback.MultiCallback;
import c6.PageBinding;
import ui.listener.SwitchClickListener;

/**
 * Deletes the account: the user enters the verification code and confirms.
 */
public class DeregisterActivity extends WKBaseActivity<PageBinding> {

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_deregister_desc);
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.deregisterBtn).setOnClickListener(new SwitchClickListener(this, 29));
    }

    /** Asks to confirm; confirming sends the deletion request with the entered code. */
    public static void handleClick(DeregisterActivity activity) {
        // Unlike the other screens, the text is not trimmed here; only a field with no characters
        // at all is rejected.
        String code = ((EditText) activity.wkVBinding.find(R.id.verfiEt)).getText().toString();
        if (TextUtils.isEmpty(code)) {
            activity.showToast(activity.getString(R.string.verify_code_empty));
            return;
        }
        // The MultiCallback is created only when the user confirms. Cancelling just closes the
        // dialog.
        new AlertDialog.Builder(activity).setMessage(R.string.deregister_sure_tip)
                .setPositiveButton(R.string.sure, (dialog, which) -> new MultiCallback(25, activity, code).onClick(1))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
