/*
 * Shared state for a bottom sliding panel that its listeners read and write directly:
 * PanelProgressListener writes progress, and PanelAnimatorListener clears showAnimator and the
 * hardware layer when an animation ends.
 */
package panel;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * A panel that slides up from the bottom over a dimmed background: its content, the container it
 * sits in, the dim, the show animation and its progress (0 hidden, 1 shown).
 */
public class SlidePanel {
    public final View contentView;
    public final Container container;
    public final Drawable dimTarget;
    public Runnable pendingShowRunnable;
    public boolean hiding;
    public boolean useHardwareLayer;
    public boolean includeOffset;
    public boolean dimEnabled = true;
    public int dimLevel = 0x66;
    public float progress;
    public ValueAnimator progressAnimator;
    /**
     * Non-null while a show animation runs; the end listener sets it back to null.
     */
    public AnimatorSet showAnimator;
    /**
     * A single decelerating interpolator shared by the panel's animators, so each motion slows
     * toward its end.
     */
    public final TimeInterpolator interpolator = new DecelerateInterpolator();

    /** The panel's container, with the bottom inset the panel sits above. */
    public static class Container extends FrameLayout {
        public int bottomInset;

        public Container(Context context) {
            super(context);
        }
    }

    public SlidePanel(View contentView, Container container, Drawable dimTarget) {
        this.contentView = contentView;
        this.container = container;
        this.dimTarget = dimTarget;
    }

    /** Extra space kept below the content. */
    public int bottomOffset() {
        // Always 0 here; a subclass can override it to reserve space below the content.
        return 0;
    }
}
