/*
 * Builds a two-page ViewPager2 with a TabLayout, where both pages are SendEnvelopeFragment
 * instances for the same channel. The channel is read once from the intent and put, together with
 * a type string, into each fragment's own arguments Bundle. The titles array then names the pages,
 * attached through ExoVideoPlayerEngine. The back icon just finishes the activity.
 */
package com.chat.velmetix;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.chat.base.base.WKBaseActivity;
import com.chat.velmetix.fragment.SendEnvelopeFragment;
import com.lorvevan.wukongim.entity.WKChannel;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.envelope.TabTitles;
import app.tab.TabPagerAdapter;
import app.video.ExoVideoPlayerEngine;
import c6.PageBinding;

/**
 * Sends a red envelope into the group channel given as the "channel" extra: one tab splits the
 * amount equally, the other at random.
 */
public class GroupSendActivity extends WKBaseActivity<PageBinding> {

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_group_send_envelope);
    }

    @Override
    public void initView() {
        ViewPager2 vp = wkVBinding.find(R.id.vp);
        TabLayout tabLayout = wkVBinding.find(R.id.tab_layout);
        WKChannel channel = getIntent().getParcelableExtra("channel");
        ArrayList fragments = new ArrayList(2);
        // Page order follows this array, so EQUAL_SPLIT is page 0 and LUCKY_SPLIT is page 1; the
        // titles below must keep that order.
        for (String type : new String[]{"EQUAL_SPLIT", "LUCKY_SPLIT"}) {
            // A new Bundle per page keeps the two type values apart.
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putParcelable("channel", channel);
            SendEnvelopeFragment fragment = new SendEnvelopeFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        vp.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments));
        String[] titles = {getString(R.string.normal_red_envelope), getString(R.string.luk_red_envelope)};
        new ExoVideoPlayerEngine(tabLayout, vp, new TabTitles(titles, 0)).attach();
    }

    @Override
    public void initListener() {
        wkVBinding.find(R.id.backIv).setOnClickListener(v -> finish());
    }
}
