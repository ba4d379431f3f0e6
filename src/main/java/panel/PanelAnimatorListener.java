/*
 * Animator end hook for a SlidePanel: it clears the panel's showAnimator and, when the panel uses
 * a hardware layer, sets the container back to no layer.
 */
package panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears a sliding panel's animation once it ended, so a new one may start.
 */
public final class PanelAnimatorListener extends AnimatorListenerAdapter {
    public final SlidePanel panel;
    public final int kind;

    public PanelAnimatorListener(SlidePanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        panel.showAnimator = null;
        if (panel.useHardwareLayer) {
            // Turning the layer type off stops the container from drawing through an offscreen
            // layer once the motion has ended.
            panel.container.setLayerType(android.view.View.LAYER_TYPE_NONE, null);
        }
    }
}
