// Stand-in for XPopup's BubbleAttachPopupView (XPopup is not served): a popup attached to a view inside a bubble;
// everything else comes from BasePopupView.
package com.lxj.xpopup.core;

import android.content.Context;

public class BubbleAttachPopupView extends BasePopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}
