/*
 * Shows a list of channels as avatars. Each row is a LinearLayout holding one AvatarView tagged
 * "avatar", which AvatarViewHolder looks up by that tag. Binding sizes the avatar and shows the
 * channel at that position.
 */
package app.chat.service;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.ui.components.AvatarView;
import com.lorvevan.wukongim.entity.WKChannel;
import app.captcha.ListUtils;

import java.util.ArrayList;

public final class ChannelAvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items are cast to WKChannel on bind, so every element must be a WKChannel.
     */
    public final ArrayList channels;


    public ChannelAvatarAdapter( ChatModule module, ArrayList data) {
        super();
        this.channels =data;
    }

    @Override
    public final int getItemCount() {
        return this.channels.size();
    }

    @Override
    public final void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int position) {
        AvatarViewHolder holder = (AvatarViewHolder) viewHolder;
        // The size is set again on every bind, so a recycled row always shows at 40.
        holder.avatar.setSize(40f);
        WKChannel localObject = (WKChannel) this.channels.get(position);
        holder.avatar.showAvatar(localObject, false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout linearLayout = new LinearLayout(parent.getContext());

        AvatarView avatarView = new AvatarView(parent.getContext());
        avatarView.setTag("avatar");

        // The -2 arguments match ViewGroup.LayoutParams.WRAP_CONTENT, centred with 5 on each side.
        linearLayout.addView(avatarView, ListUtils.linearLayoutParamsFull(-2, -2, Gravity.CENTER, 5, 5, 5, 5));
        return new AvatarViewHolder(linearLayout);
    }
}
