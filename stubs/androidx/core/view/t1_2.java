// Stand-in for androidx.core's shrinker-renamed ViewPropertyAnimatorCompat: hands on to the served one.
package androidx.core.view;

import android.view.View;

public final class t1_2 {
    public final ViewPropertyAnimatorCompat animator;

    public t1_2(View view) {
        animator = ViewCompat.animate(view);
    }

    /** Animates the view's alpha to value. */
    public t1_2 a(float value) {
        animator.alpha(value);
        return this;
    }

    public void b() {
        animator.cancel();
    }

    public t1_2 d(ViewPropertyAnimatorListener listener) {
        animator.setListener(listener);
        return this;
    }
}
