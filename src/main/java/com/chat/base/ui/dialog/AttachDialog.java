/*
 * A subclass of the popup library's BasePopupView with only a context constructor, passed straight
 * up.
 */
package com.chat.base.ui.dialog;

import android.content.Context;
import com.lxj.xpopup.core.BasePopupView;

/**
 * A popup menu shown next to a view; a tapped item runs its click and closes it.
 */
public class AttachDialog extends BasePopupView {
    public AttachDialog(Context context) {
        super(context);
    }
}
