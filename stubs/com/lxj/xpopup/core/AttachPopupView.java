// Stand-in for XPopup's AttachPopupView (XPopup is not served): a popup attached to a view;
// everything else comes from BasePopupView.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
