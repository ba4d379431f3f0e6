/*
 * Looks up both views once in the constructor by ExoPlayer UI ids, so binding a row needs no
 * further lookups. Either field is null if the row layout lacks that id.
 */
package trackselection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.R;

/**
 * One row of the track list: the track's title and its check mark.
 */
public final class TrackViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final View checkIcon;

    public TrackViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.exo_text);
        checkIcon = itemView.findViewById(R.id.exo_check);
    }
}
