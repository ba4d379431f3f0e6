/*
 * A plain holder that passes a ViewPager2 reference to the code acting on the pager.
 */
package app.sync2;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the ViewPager2 that accessibility page actions move.
 */
public final class SyncHolder {
    public final ViewPager2 viewPager;

    public SyncHolder(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
