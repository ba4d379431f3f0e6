// Stand-in for XPopup's PositionPopupView (XPopup is not served): a popup shown at a set position;
// everything else comes from BasePopupView.
package com.lxj.xpopup.core;

import android.content.Context;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }
}
