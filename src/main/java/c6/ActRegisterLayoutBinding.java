/*
 * Inflates the register screen's layout and keeps its root with the input fields, button and text
 * views found inside it, so the screen needs no lookups of its own. Use inflate to build it,
 * because the constructor is private; it resolves every view once, right after inflation.
 */
package c6;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.chat.login.R;

/**
 * Views of the register screen.
 */
public final class ActRegisterLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatEditText nameEt;
    public final AppCompatEditText pwdEt;
    public final AppCompatEditText pwdAgainEt;
    public final AppCompatEditText inviteCodeTv;
    public final Button registerBtn;
    public final TextView agreementTv;
    public final View privacyPolicyLayout;

    /**
     * A field is null if the layout has no view with that id, since findViewById returns null for
     * an unknown id.
     */
    private ActRegisterLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        nameEt = rootView.findViewById(R.id.nameEt);
        pwdEt = rootView.findViewById(R.id.pwdEt);
        pwdAgainEt = rootView.findViewById(R.id.pwdAgainEt);
        inviteCodeTv = rootView.findViewById(R.id.inviteCodeTv);
        registerBtn = rootView.findViewById(R.id.registerBtn);
        agreementTv = rootView.findViewById(R.id.agreementTv);
        privacyPolicyLayout = rootView.findViewById(R.id.privacyPolicyLayout);
    }

    public static ActRegisterLayoutBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so its root gets no layout params from a
        // container. The cast requires the layout's root to be a LinearLayout; any other root
        // throws ClassCastException.
        return new ActRegisterLayoutBinding((LinearLayout) inflater.inflate(R.layout.act_register_layout, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
