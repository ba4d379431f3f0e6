/*
 * Opens MyInfoActivity from the fragment's host activity on click; all three kind branches start
 * the same intent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chat.uikit.fragment.MyFragment;
import com.chat.uikit.user.MyInfoActivity;

/**
 * 点击后打开个人信息页。
 */
public final class MyInfoClickListener implements View.OnClickListener {

    public final int kind;
    public final MyFragment fragment;

    public MyInfoClickListener(MyFragment myFragment, int i) {
        this.kind = i;
        this.fragment = myFragment;
    }

    @Override
    public final void onClick(View view) {
        // Each branch first touches the fragment with getClass(), which throws if it is null.
        switch (kind) {
            case 0:
                Fragment fragment = this.fragment;
                fragment.getClass();
                // Fragment.startActivity throws IllegalStateException if the fragment is not
                // attached to a host.
                fragment.startActivity(new Intent(fragment.getActivity(), MyInfoActivity.class));
                return;
            case 1:
                Fragment fragment2 = this.fragment;
                fragment2.getClass();
                fragment2.startActivity(new Intent(fragment2.getActivity(), MyInfoActivity.class));
                return;
            default:
                Fragment fragment0 = this.fragment;
                fragment0.getClass();
                fragment0.startActivity(new Intent(fragment0.getActivity(), MyInfoActivity.class));
                return;
        }
    }
}
