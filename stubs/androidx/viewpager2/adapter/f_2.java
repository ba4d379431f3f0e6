// Stand-in for a shrinker-renamed ViewPager2 class: FragmentStateAdapter, with its grace-period flag
// (h) and fragment clean-up (c) reachable under the shrunk names; it hands on to the real adapter.
package androidx.viewpager2.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public abstract class f_2 extends FragmentStateAdapter {
    public boolean h;

    public f_2(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /** Ends or keeps the grace period as h says, then drops fragments no longer shown. */
    public void c() {
        mIsInGracePeriod = h;
        gcFragments();
    }
}
