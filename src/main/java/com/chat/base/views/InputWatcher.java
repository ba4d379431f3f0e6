/*
 * One TextWatcher class serves two screens: target is the screen, and kind decides how it is cast.
 * Only afterTextChanged acts, once the text of each edit is final.
 */
package com.chat.base.views;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.InputLoginAuthVerifCodeActivity;

/**
 * Follows an input field: kind 7 updates the server-ID screen's buttons, kind 8 enables the
 * confirm button of the device-verification screen once a code is typed.
 */
public final class InputWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public InputWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only 7 is tested; any other kind casts target to InputLoginAuthVerifCodeActivity. The
        // button is enabled on the first character and disabled again when the field is emptied.
        if (kind == 7) {
            ((IDSettingActivity) target).updateJoinButtonState();
        } else {
            ((InputLoginAuthVerifCodeActivity) target).wkVBinding.sureBtn.setEnabled(!TextUtils.isEmpty(s));
        }
    }
}
