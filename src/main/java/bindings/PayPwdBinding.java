/*
 * Holds views already found in a layout rooted at a LinearLayout: three password fields, three
 * check boxes, a confirm button and a top text.
 */
package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the payment-password screen.
 */
public final class PayPwdBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox checkBox;
    public final MaterialButton confirmBtn;
    public final CheckBox payConfirmCb;
    public final AppCompatEditText payConfirmPwdEt;
    public final CheckBox payPwdCb;
    public final AppCompatEditText payPwdEt;
    public final AppCompatEditText pwdEt;
    public final TextView topTv;

    public PayPwdBinding(LinearLayout rootView, CheckBox checkBox, MaterialButton confirmBtn,
            CheckBox payConfirmCb, AppCompatEditText payConfirmPwdEt, CheckBox payPwdCb,
            AppCompatEditText payPwdEt, AppCompatEditText pwdEt, TextView topTv) {
        // The constructor only stores what it is given, so finding the views and any null checks
        // are up to the caller that builds the binding.
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.confirmBtn = confirmBtn;
        this.payConfirmCb = payConfirmCb;
        this.payConfirmPwdEt = payConfirmPwdEt;
        this.payPwdCb = payPwdCb;
        this.payPwdEt = payPwdEt;
        this.pwdEt = pwdEt;
        this.topTv = topTv;
    }

    @Override
    public View getRoot() {
        // Returns the LinearLayout root as passed in; this is the view to set as the screen's
        // content.
        return rootView;
    }
}
