/*
 * Shows two record lists in a ViewPager2 with a TabLayout above it. initView builds an
 * IncomeFragment and an ExpenditureFragment and gives them to a TabPagerAdapter. It then attaches
 * an ExoVideoPlayerEngine over tabLayout and vp, with titles from the envelope_record_tab array.
 * The back icon gets a SwitchClickListener built with this activity and 17.
 */
package com.chat.velmetix;

import androidx.viewpager2.widget.ViewPager2;

import com.chat.base.base.WKBaseActivity;
import com.chat.redenvelop.fragment.ExpenditureFragment;
import com.chat.redenvelop.fragment.IncomeFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.envelope.TabTitles;
import app.tab.TabPagerAdapter;
import app.video.ExoVideoPlayerEngine;
import c6.PageBinding;
import ui.listener.SwitchClickListener;

/**
 * Red-envelope records: the envelopes received and the envelopes sent, one tab each.
 */
public class EnvelopeRecordsActivity extends WKBaseActivity<PageBinding> {

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_envelop_recoders);
    }

    @Override
    public void initView() {
        ViewPager2 vp = wkVBinding.find(R.id.vp);
        TabLayout tabLayout = wkVBinding.find(R.id.tab_layout);
        ArrayList fragments = new ArrayList(2);
        // The order of adds here is the page order, so the titles in envelope_record_tab must come
        // in the same order.
        fragments.add(new IncomeFragment());
        fragments.add(new ExpenditureFragment());
        vp.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments));
        new ExoVideoPlayerEngine(tabLayout, vp,
                new TabTitles(getResources().getStringArray(R.array.envelope_record_tab), 1)).attach();
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.backIv).setOnClickListener(new SwitchClickListener(this, 17));
    }
}
