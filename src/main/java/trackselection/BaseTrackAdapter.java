/*
 * Base RecyclerView adapter for player track lists. Position 0 is a "none" row that the subclass
 * draws, and positions 1 to n show items 0 to n-1. Each row inflates the ExoPlayer sub-settings
 * list item into a TrackViewHolder. Binding reads the player from the control view at that moment,
 * and each track row gets a click listener holding the player, its group and its item.
 */
package trackselection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

import app.download.MediaTrackGroup;

public abstract class BaseTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not final, so a subclass can replace the list; row count and binding always read the current
     * list.
     */
    public List<TrackItem> items = new ArrayList<>();
    public final StyledPlayerControlView playerControlView;

    public abstract void setTitle(String title);

    public BaseTrackAdapter(StyledPlayerControlView view) {
        this.playerControlView = view;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.playerControlView.getContext())
                .inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
        return new TrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TrackViewHolder) holder, position);
    }

    public void bindItem(TrackViewHolder holder, int position) {
        Player player = this.playerControlView.getPlayer();
        // With no player, nothing is bound, and a recycled row keeps its old title, check and
        // listener.
        if (player == null) {
            return;
        }
        if (position == 0) {
            bindNoneItem(holder);
            return;
        }
        // Rows are shifted by one for the none row; position 3 reads items.get(2).
        TrackItem trackItem = this.items.get(position - 1);
        MediaTrackGroup trackGroup = trackItem.trackGroup.b;
        boolean selected = ((e0_2) player).F1().y.get(trackGroup) != null && trackItem.trackGroup.e[trackItem.trackIndex];
        holder.title.setText(trackItem.label);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the check keeps its space and the titles
        // stay aligned.
        holder.checkIcon.setVisibility(selected ? 0 : 4);
        holder.itemView.setOnClickListener(
                new com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall.a_2(1, this, player,
                        trackGroup, trackItem));
    }

    public abstract void bindNoneItem(TrackViewHolder holder);

    @Override
    public final int getItemCount() {
        // One extra row for the "none" entry at position 0
        if (this.items.isEmpty()) {
            // With no tracks there are no rows at all, not even the none row; 3 tracks give 4
            // rows.
            return 0;
        }
        return this.items.size() + 1;
    }
}
