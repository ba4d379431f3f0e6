// Stand-in for XPopup's FullScreenPopupView (XPopup is not served): a popup that fills the screen;
// everything else comes from BasePopupView.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }
}
