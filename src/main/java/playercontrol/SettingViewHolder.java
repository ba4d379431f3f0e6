/*
 * RecyclerView holder for a settings row that also keeps the control view the row acts on.
 */
package playercontrol;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

/**
 * One row of a player's settings list.
 */
public class SettingViewHolder extends RecyclerView.ViewHolder {
    public final StyledPlayerControlView controlView;

    public SettingViewHolder(StyledPlayerControlView controlView, View itemView) {
        super(itemView);
        this.controlView = controlView;
    }
}
