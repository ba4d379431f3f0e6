/*
 * Wallet screen showing the balance and a three-tab bill list. initView fills the balance from the
 * stored user limit info and builds a non-swipeable pager of all, income and expenditure fragments
 * linked to the tab layout. It then registers an 'update_user_account_count' listener on
 * MessageSender. displayAmount turns the stored account count into a two-decimal amount string.
 */
package com.chat.redenvelop;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserLimitInfo;
import com.chat.redenvelop.fragment.AllFragment;
import com.chat.redenvelop.fragment.ExpenditureFragment;
import com.chat.redenvelop.fragment.IncomeFragment;
import com.google.android.material.tabs.TabLayout;

import app.envelope.CallbackHub;
import app.envelope.TabTitles;

import bindings.WalletBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import app.tab.TabPagerAdapter;

import app.video.ExoVideoPlayerEngine;

import utils.ViewUtils;

import messaging.MessageSender;

import finder.ViewFinder;

import ui.listener.SwitchClickListener;

public class WalletActivity extends WKBaseActivity<WalletBinding> {
    public static final int tabAll = 0;

    @Override
    public final WalletBinding getViewBinding() {
        // balanceTv, titleTv and walletTopBg must exist, but only backIv, balanceAmountTv,
        // tabLayout and vp are kept in the binding.
        View view = getLayoutInflater().inflate(R.layout.act_wallet, null, false);
        int id = R.id.backIv;
        AppCompatImageView backIv = (AppCompatImageView) ViewFinder.findView(id, view);
        if (backIv != null) {
            id = R.id.balanceAmountTv;
            TextView balanceAmountTv = (TextView) ViewFinder.findView(id, view);
            if (balanceAmountTv != null) {
                id = R.id.balanceTv;
                if ((TextView) ViewFinder.findView(id, view) != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) ViewFinder.findView(id, view);
                    if (tabLayout != null) {
                        id = R.id.titleTv;
                        if ((TextView) ViewFinder.findView(id, view) != null) {
                            id = R.id.vp;
                            ViewPager2 vp = (ViewPager2) ViewFinder.findView(id, view);
                            if (vp != null) {
                                id = R.id.walletTopBg;
                                if ((AppCompatImageView) ViewFinder.findView(id, view) != null) {
                                    return new WalletBinding((LinearLayout) view, backIv, balanceAmountTv,
                                            tabLayout, vp);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still names the first view whose lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        super.initListener();
        ViewUtils.setClickListener(wkVBinding.backIv, new SwitchClickListener(this, 19));
    }

    @Override
    public final void initView() {
        super.initView();
        // The balance is shown before the pager and tabs are built.
        displayAmount();
        String[] tabItems = getResources().getStringArray(R.array.bill_tab);
        // Fragment order sets the page index: 0 is all, 1 is income and 2 is expenditure. The
        // titles come from the bill_tab array in its own order, so the two must stay aligned.
        ArrayList fragments = new ArrayList(3);
        fragments.add(new AllFragment());
        fragments.add(new IncomeFragment());
        fragments.add(new ExpenditureFragment());
        // Swiping is turned off, so pages change through the tabs rather than by dragging.
        wkVBinding.vp.setUserInputEnabled(false);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), getLifecycle()
                , fragments);
        wkVBinding.vp.setAdapter(adapter);
        // Binds the tabs to the pager pages, with titles built from the bill_tab strings.
        new ExoVideoPlayerEngine(wkVBinding.tabLayout, wkVBinding.vp, new TabTitles(tabItems, 2)).attach();
        // The listener is registered under a fixed key, with a handler bound to this activity.
        MessageSender.registry.register("update_user_account_count", //Update user account count
                new CallbackHub(this, 0));
    }

    public final void displayAmount() {
        UserLimitInfo limitInfo = MediaUrlHelper.getUserLimitInfo();
        Log.d("WalletActivity", "displayAmount: " + limitInfo.account_count);
        // account_count is treated as hundredths, divided by 100 to two decimals rounding half up.
        // So 12345 becomes 123.45, 5 becomes 0.05 and 0 becomes 0.00.
        BigDecimal eachAmount =
                BigDecimal.valueOf(limitInfo.account_count).divide(BigDecimal.valueOf(100),
                        2, RoundingMode.HALF_UP);
        wkVBinding.balanceAmountTv.setText(eachAmount.toString());
    }

}
