/*
 * The constructor only passes the view up and looks nothing up, so all five fields start null and
 * must be assigned before a tile is bound.
 */
package ui.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.ui.components.FilterImageView;

/**
 * One tile of the picked-media collage: the cover, the play mark and duration of a video, the
 * delete button and the blur under it.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public FilterImageView cover;
    public ImageView videoPlay;
    public ImageView deleteButton;
    public TextView duration;
    public View blurView;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
