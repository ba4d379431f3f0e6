// Stand-in for a shrinker-renamed material class: the password-toggle end icon of a text field (f
// is its edit text; q marks the icon checked while the password shows).
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class t_2 {
    public EditText f;
    public android.widget.Checkable icon;

    public void q() {
        if (icon != null && f != null) {
            icon.setChecked(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
