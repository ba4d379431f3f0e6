/*
 * Animator update hook that copies each animated value into the panel's progress field.
 */
package panel;

import android.animation.ValueAnimator;

/**
 * Keeps a sliding panel's progress in step with its animation.
 */
public final class PanelProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlidePanel panel;
    public final int kind;

    public PanelProgressListener(SlidePanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an animator built from float values, such as ValueAnimator.ofFloat; an
        // int animator would throw ClassCastException here.
        panel.progress = (float) animation.getAnimatedValue();
    }
}
