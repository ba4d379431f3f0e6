package trackselection;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;

import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import java.util.List;

import ui.listener.SwitchClickListener;

/**
 * Adapter for the "none" row plus one row per track, which also keeps the control view's subtitle button
 * in step with the list.
 */
public final class TrackSelectionAdapter extends BaseTrackAdapter {
    public final StyledPlayerControlView playerControlView2;

    public TrackSelectionAdapter(StyledPlayerControlView view) {
        super(view);
        this.playerControlView2 = view;
    }

    @Override // trackselection.BaseTrackAdapter
    public final void setTitle(String title) {
    }

    /**
     * Replaces the whole list. The subtitle button reflects whether any given track has its e flag set.
     */
    public final void setTracks(List<TrackItem> list) {
        // An empty list leaves this false, so the button gets the subtitle-off icon and description.
        boolean hasTracks = false;
        for (int i = 0; i < list.size(); i++) {
            TrackItem item = list.get(i);
            if (item.trackGroup.e[item.trackIndex]) {
                hasTracks = true;
                break;
            }
        }
        // The subtitle button shows whether any of the given tracks is selected
        StyledPlayerControlView pcv = this.playerControlView2;
        // The button is updated only when the control view has one; the list is stored either way.
        ImageView subtitleButton = pcv.findViewById(R.id.exo_subtitle);
        if (subtitleButton != null) {
            subtitleButton.setImageResource(hasTracks ? R.drawable.exo_styled_controls_subtitle_on : R.drawable.exo_styled_controls_subtitle_off);
            subtitleButton.setContentDescription(pcv.getResources().getString(hasTracks ? R.string.exo_controls_cc_enabled_description : R.string.exo_controls_cc_disabled_description));
        }
        this.items = list;
    }

    @Override // trackselection.BaseTrackAdapter
    public final void bindNoneItem(TrackViewHolder holder) {
        // 0 is View.VISIBLE and 4 is View.INVISIBLE; INVISIBLE keeps the icon's space so rows stay
        // aligned.
        int visibility = 0;
        holder.title.setText(R.string.exo_track_selection_none);
        // The "none" row is checked only when no listed track has its flag set.
        for (int i = 0; i < this.items.size(); i++) {
            TrackItem trackItem = this.items.get(i);
            if (trackItem.trackGroup.e[trackItem.trackIndex]) {
                visibility = 4;
                break;
            }
        }
        holder.checkIcon.setVisibility(visibility);
        holder.itemView.setOnClickListener(new SwitchClickListener(this, 25));
    }

    @Override
    public final void bindItem(TrackViewHolder holder, int position) {
        super.bindItem(holder, position);
        // Position 0 is the "none" row, already handled through bindNoneItem.
        if (position > 0) {
            TrackItem trackItem = this.items.get(position - 1);
            // Recomputes the check from the track's own flag alone. This replaces the base result,
            // which also required an entry for the group.
            holder.checkIcon.setVisibility(trackItem.trackGroup.e[trackItem.trackIndex] ? 0 : 4);
        }
    }

    @Override // trackselection.BaseTrackAdapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((TrackViewHolder) viewHolder, i);
    }
}
