// Stand-in for a shrinker-renamed AppCompat class: MenuBuilder, extending the served one.
package androidx.appcompat.view.menu;

import android.content.Context;

/** A menu; y() holds change notices back until x() lets them through again. */
public class p_2 extends MenuBuilder {
    public p_2(Context context) {
        super(context);
    }

    public void y() {
        stopDispatchingItemsChanged();
    }

    public void x() {
        startDispatchingItemsChanged();
    }
}
