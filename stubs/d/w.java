// Stand-in for appcompat's shrinker-renamed fade listener of an ending action mode: hides the mode's view
// when the fade ends.
package d;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import app.storage.ResponseCallback;

public class w implements ViewPropertyAnimatorListener {
    public final ResponseCallback owner;
    public final int kind;

    public w(ResponseCallback owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        g0 delegate = (g0) owner.getSecondary();
        delegate.v.setVisibility(View.GONE);
        delegate.y_2 = null;
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
