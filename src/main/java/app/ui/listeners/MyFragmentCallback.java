/*
 * Serves MyFragment. onAppVersion finds the row whose key equals the R.string.currency text and
 * sets its cancelled flag to whether the result has a non-empty download URL, redrawing that row
 * only when the flag changes. onItemClick wraps item clicks in singleClick with an
 * AdapterItemAction of kind 1.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import app.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chat.base.common.AppVersionCallback;
import com.chat.base.entity.AppVersion;
import com.chat.uikit.R;
import com.chat.uikit.fragment.MyFragment;

/**
 * “我的”页：版本检查结果与列表点击。
 */
public final class MyFragmentCallback implements AppVersionCallback, OnItemClickListener {

    public final MyFragment fragment;

    public MyFragmentCallback(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public void onAppVersion(AppVersion appVersion) {
        MyFragment myFragment = fragment;
        // Fragment.getString needs an attached fragment, so a late result is dropped.
        if (!myFragment.isAdded()) {
            return;
        }
        // Linear search; i becomes -1 when no row has that key, and the result is then ignored.
        int i = 0;
        while (true) {
            if (i >= myFragment.adapter.getData().size()) {
                i = -1;
                break;
            } else if (myFragment.getString(R.string.currency).equals(myFragment.adapter.getData().get(i).key)) {
                break;
            } else {
                i++;
            }
        }
        if (i == -1) {
            return;
        }
        // A null result or empty URL clears the flag; notifyItemChanged runs only if it was set.
        if (appVersion == null || TextUtils.isEmpty(appVersion.download_url)) {
            if (myFragment.adapter.getData().get(i).cancelled) {
                myFragment.adapter.getData().get(i).cancelled = false;
                myFragment.adapter.notifyItemChanged(i);
                return;
            }
            return;
        }
        // Sets the flag and redraws only if it was clear, so repeated results cause no extra
        // redraws.
        if (!myFragment.adapter.getData().get(i).cancelled) {
            myFragment.adapter.getData().get(i).cancelled = true;
            myFragment.adapter.notifyItemChanged(i);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseViewHolder, View view, int i) {
        MyFragment myFragment = fragment;
        myFragment.getClass();
        ViewUtils.singleClick(view, new AdapterItemAction(myFragment, baseViewHolder, i, 1));
    }
}
