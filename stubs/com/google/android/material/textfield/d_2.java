// Stand-in for a shrinker-renamed material class: the clear-text end icon of a text field (i is
// its edit text; q shows the icon only while there is text to clear).
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

public class d_2 {
    public EditText i;
    public View icon;

    public void q() {
        if (icon != null && i != null) {
            // This depends on the text alone; Material's clear-text icon also shows only while the
            // field has focus.
            icon.setVisibility(i.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
