/*
 * A BasePopupWindow with two public fields: animateShow, which is true by default, and an
 * AnimatorSet slot that stays null until it is set.
 */
package ui;

import android.animation.AnimatorSet;
import android.content.Context;

import popup.BasePopupWindow;

/**
 * A menu popup whose items fade in one after another when it is shown.
 */
public class ChatPanelHolder extends BasePopupWindow {
    public boolean animateShow = true;
    public AnimatorSet showAnimator;

    public ChatPanelHolder(Context context) {
        super(context);
    }
}
