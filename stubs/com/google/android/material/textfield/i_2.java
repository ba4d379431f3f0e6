// Stand-in for a shrinker-renamed material class: the drop-down end icon of a text field (u shows
// or hides its list).
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class i_2 {
    public AutoCompleteTextView autoCompleteTextView;

    public void u() {
        if (autoCompleteTextView == null) {
            return;
        }
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.showDropDown();
        }
    }
}
