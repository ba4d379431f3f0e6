/*
 * Registered on a ViewPager2, it pushes page scroll and selection changes to the tab layout.
 */
package app.video;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps a TabLayout's indicator and selected tab in step with the pager it is linked to.
 */
public final class TabPageCallback extends ViewPager2.OnPageChangeCallback {
    public final TabLayout tabLayout;

    public TabPageCallback(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Passing the fraction moves the indicator with the drag; the false leaves the selected
        // tab's text alone while scrolling.
        tabLayout.setScrollPosition(position, positionOffset, false, true);
    }

    @Override
    public void onPageSelected(int position) {
        // Skips a tab that is already selected, which avoids a loop with a tab listener that turns
        // the pager. It also skips positions past the last tab.
        if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            tabLayout.selectTab(tabLayout.getTabAt(position), true);
        }
    }
}
