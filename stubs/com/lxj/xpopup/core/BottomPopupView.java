// Stand-in for XPopup's BottomPopupView (XPopup is not served): a popup whose content sits at the
// bottom of the screen; everything else comes from BasePopupView.
package com.lxj.xpopup.core;

import android.content.Context;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    /** Runs each time the popup has been taken away. */
    public void onDismiss() {
    }

    @Override
    public void dismiss() {
        boolean shown = isShow();
        // onDismiss runs at once here, not after an exit animation as in XPopup.
        super.dismiss();
        if (shown) {
            onDismiss();
        }
    }
}
