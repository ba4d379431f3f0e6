/*
 * Casts the view to ViewPager2 without checking, so this must only be registered on a pager.
 */
package viewpager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import k5.ViewActionListener;

/**
 * The "previous page" accessibility action of a ViewPager2: moves one page back, with animation,
 * while the pager takes user input.
 */
public final class AccessibilityDelegate implements ViewActionListener {
    @Override
    public boolean e(View view) {
        ViewPager2 pager = (ViewPager2) view;
        if (pager.isUserInputEnabled()) {
            // An animated step back by one page, skipped while user input is disabled.
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        }
        // Reports the action as handled even when the page did not move.
        return true;
    }
}
