/*
 * Holds views already found in the wallet layout: a back icon, a balance text, and a tab layout
 * and ViewPager2 for the wallet pages.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the wallet screen.
 */
public final class WalletBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView backIv;
    public final TextView balanceAmountTv;
    public final TabLayout tabLayout;
    public final ViewPager2 vp;

    public WalletBinding(LinearLayout rootView, AppCompatImageView backIv, TextView balanceAmountTv,
            TabLayout tabLayout, ViewPager2 vp) {
        // Only stores the given views; the caller does the lookup.
        this.rootView = rootView;
        this.backIv = backIv;
        this.balanceAmountTv = balanceAmountTv;
        this.tabLayout = tabLayout;
        this.vp = vp;
    }

    @Override
    public View getRoot() {
        // The LinearLayout root passed in.
        return rootView;
    }
}
