/*
 * Holds views already found in a LinearLayout-rooted layout: a code field, a get-code button, a
 * sent-code text and a confirm button.
 */
package c6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the device-login verification code screen.
 */
public final class ActInputLoginAuthVerifCodeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton getVerfiCodeBtn;
    public final TextView sendCodeTv;
    public final MaterialButton sureBtn;
    public final AppCompatEditText verfiEt;

    public ActInputLoginAuthVerifCodeBinding(LinearLayout rootView, MaterialButton getVerfiCodeBtn, TextView sendCodeTv,
                                             MaterialButton sureBtn, AppCompatEditText verfiEt) {
        // Only stores the given views; the caller is responsible for finding them.
        this.rootView = rootView;
        this.getVerfiCodeBtn = getVerfiCodeBtn;
        this.sendCodeTv = sendCodeTv;
        this.sureBtn = sureBtn;
        this.verfiEt = verfiEt;
    }

    @Override
    public View getRoot() {
        // The LinearLayout root given to the constructor.
        return rootView;
    }
}
