package com.chat.uikit.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.chat.base.base.WKBaseActivity;

/**
 * Screen for setting the lock-screen password; the request's result closes it or shows the
 * server's message.
 */
public class ScreenLockPwdActivity extends WKBaseActivity<ScreenLockPwdActivity.Binding> {

    @Override
    public Binding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText pwdEt = new EditText(this);
        root.addView(pwdEt);
        return new Binding(root, pwdEt);
    }

    /** The screen's views. */
    public static final class Binding implements ViewBinding {
        public final LinearLayout root;
        public final EditText pwdEt;

        public Binding(LinearLayout root, EditText pwdEt) {
            this.root = root;
            this.pwdEt = pwdEt;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
