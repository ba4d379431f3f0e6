// Stand-in for the shrinker-renamed BaseQuickAdapter of BaseRecyclerViewAdapterHelper (the served 3.x
// library is its real base): j is convert, m the context, A replaces the list and e appends a page.
package com.chad.library.adapter.base;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

public abstract class e extends BaseQuickAdapter<Object, BaseViewHolder> {

    public e(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public abstract void j(BaseViewHolder holder, Object item);

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        j(holder, item);
    }

    public Context m() {
        return getContext();
    }

    public void A(Collection list) {
        setList(list);
    }

    public void e(Collection list) {
        addData(list);
    }
}
