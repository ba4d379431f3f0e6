/*
 * Resets scale, translation and alpha when the animation ends. Animator also calls onAnimationEnd
 * after a cancel, so the view is never left half-shown. The reset is the same whatever value kind
 * holds.
 */
package com.chat.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End of a view's entry animation (kind 2): the view is left at full size, in place and opaque.
 */
public final class AnimationListener extends AnimatorListenerAdapter {
    public final View view;
    public final int kind;

    public AnimationListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setAlpha(1f);
    }
}
