/*
 * Inflates the login layout, then looks up its fields, buttons, texts, two sections and captcha
 * slider by id once, in the private constructor.
 */
package c6;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.login.R;

/**
 * Views of the login screen.
 */
public final class ActLoginLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatEditText nameEt;
    public final AppCompatEditText pwdEt;
    public final Button loginBtn;
    public final TextView registerBtn;
    public final TextView forgetPwdTv;
    public final TextView agreementTv;
    public final View privacyPolicyLayout;
    public final View thirdShareLayout;
    public final CaptchaSliderView captchaView;

    private ActLoginLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The lookups run once; any id missing from the layout leaves its field null.
        nameEt = rootView.findViewById(R.id.nameEt);
        pwdEt = rootView.findViewById(R.id.pwdEt);
        loginBtn = rootView.findViewById(R.id.loginBtn);
        registerBtn = rootView.findViewById(R.id.registerBtn);
        forgetPwdTv = rootView.findViewById(R.id.forgetPwdTv);
        agreementTv = rootView.findViewById(R.id.agreementTv);
        // These two are typed as plain View, so the layout may use any view class for them.
        privacyPolicyLayout = rootView.findViewById(R.id.privacyPolicyLayout);
        thirdShareLayout = rootView.findViewById(R.id.thirdShareLayout);
        captchaView = rootView.findViewById(R.id.captchaView);
    }

    public static ActLoginLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent and attach false give the detached root; it must be a LinearLayout, or the
        // cast throws ClassCastException.
        return new ActLoginLayoutBinding((LinearLayout) inflater.inflate(R.layout.act_login_layout, null, false));
    }

    @Override
    public View getRoot() {
        // The inflated LinearLayout, ready to be set as the activity content.
        return rootView;
    }
}
