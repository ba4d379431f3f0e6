/*
 * Added to a TabLayout, it moves the linked ViewPager2 whenever a tab becomes selected; unselect
 * and reselect are ignored.
 */
package app.video;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Turns the linked pager to the tab the user selects; kind 1 turns it without animation.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final ViewPager2 viewPager;
    public final int kind;

    public TabSelectionListener(ViewPager2 viewPager, int kind) {
        this.viewPager = viewPager;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The flag is smooth scroll: kind 1 jumps straight to the page, and every other kind
        // animates.
        viewPager.setCurrentItem(tab.getPosition(), kind != 1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
