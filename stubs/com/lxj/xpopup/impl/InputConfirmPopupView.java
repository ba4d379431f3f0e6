// Stand-in for XPopup's InputConfirmPopupView (XPopup is not served): a confirm popup with a text
// input whose underline view is B.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.core.BasePopupView;

public class InputConfirmPopupView extends BasePopupView {
    public final EditText input;
    public View B;

    public InputConfirmPopupView(Context context) {
        super(context);
        input = new EditText(context);
        B = input;
    }
}
