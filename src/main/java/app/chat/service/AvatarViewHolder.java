/*
 * Holds one list row's AvatarView, found by the "avatar" tag that ChannelAvatarAdapter sets when
 * it builds the row.
 */
package app.chat.service;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.ui.components.AvatarView;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {

    public final AvatarView avatar;


    public AvatarViewHolder(LinearLayout view) {
        // 获取 LinearLayout 内的 Tag 为 "avatar" 的 View
        super(view);
        this.avatar = view.findViewWithTag("avatar");
    }
}
