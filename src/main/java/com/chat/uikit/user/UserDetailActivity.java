/*
 * Shows a user's avatar and display name on a page built in code rather than from a layout.
 * getViewBinding stacks an AvatarView over a TextView in a vertical LinearLayout and wraps them in
 * Binding. initView reads the extras and fills both views for the channel whose id is the uid and
 * whose type is 1.
 */
package com.chat.uikit.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chat.base.ui.components.AvatarView;
import com.chat.base.base.WKBaseActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

/**
 * A user's detail page (the "uid" extra, and "groupID" when opened from a group): avatar and name.
 */
public class UserDetailActivity extends WKBaseActivity<UserDetailActivity.Binding> {
    public String uid;
    public String groupNo;

    @Override
    public Binding getViewBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        AvatarView avatarView = new AvatarView(this);
        root.addView(avatarView);
        TextView nameTv = new TextView(this);
        root.addView(nameTv);
        // The views are kept as Binding fields because there are no view ids to look them up by.
        return new Binding(root, avatarView, nameTv);
    }

    @Override
    public void initView() {
        uid = getIntent().getStringExtra("uid");
        groupNo = getIntent().getStringExtra("groupID");
        wkVBinding.avatarView.setSize(60f);
        wkVBinding.avatarView.showAvatarById(uid, (byte) 1);
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(uid, (byte) 1);
        // The local channel record supplies the name; with no record or no name, the raw uid is
        // shown instead.
        wkVBinding.nameTv.setText(channel != null && channel.channelName != null ? channel.channelName : uid);
    }

    /** The page's views. */
    public static final class Binding implements ViewBinding {
        public final LinearLayout root;
        public final AvatarView avatarView;
        public final TextView nameTv;

        public Binding(LinearLayout root, AvatarView avatarView, TextView nameTv) {
            this.root = root;
            this.avatarView = avatarView;
            this.nameTv = nameTv;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
