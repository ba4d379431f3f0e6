/*
 * This binding inflates its own layout and looks up the description text and the button by id.
 */
package c6;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chat.login.R;

/**
 * Views of the screen that asks to verify a new device.
 */
public final class ActLoginAuthLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView loginAuthDescTv;
    public final Button loginAuthBtn;

    private ActLoginAuthLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null if the layout lacks the id, so these fields can be null.
        loginAuthDescTv = rootView.findViewById(R.id.loginAuthDescTv);
        loginAuthBtn = rootView.findViewById(R.id.loginAuthBtn);
    }

    public static ActLoginAuthLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false returns the layout's root unattached. The cast needs
        // that root to be a LinearLayout, or it throws ClassCastException.
        return new ActLoginAuthLayoutBinding((LinearLayout) inflater.inflate(R.layout.act_login_auth_layout, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
