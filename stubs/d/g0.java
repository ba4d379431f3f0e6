// Stand-in for appcompat's shrinker-renamed delegate state around an action mode: the window, the action
// mode view and its popup, the fade animation, the callback and the mode.
package d;

import android.view.View;
import android.view.Window;

import androidx.core.view.t1_2;

public class g0 {
    public Object w;
    public Window l;
    public Runnable x;
    public View v;
    public t1_2 y_2;
    public Object n;
    public i.c_2 u;
    public View A;

    /** Once the mode is gone the window's insets are laid out again. */
    public void J() {
        l.getDecorView().requestApplyInsets();
    }
}
