// Stand-in for a shrinker-renamed ViewPager2/material class: the adapter observer that rebuilds
// linked tabs whenever the pager's adapter data changes (kind 3: the target is the tab linker).
package androidx.viewpager2.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.video.ExoVideoPlayerEngine;

public final class d_2 extends RecyclerView.AdapterDataObserver {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged() {
        ((ExoVideoPlayerEngine) target).populateTabs();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
