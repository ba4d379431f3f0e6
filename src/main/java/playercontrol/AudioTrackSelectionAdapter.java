/*
 * Keeps a final reference to the player control view, set once at construction.
 */
package playercontrol;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

/**
 * The audio-track list of a player's settings; its "auto" row belongs to this control view.
 */
public class AudioTrackSelectionAdapter {
    public final StyledPlayerControlView controlView;

    public AudioTrackSelectionAdapter(StyledPlayerControlView controlView) {
        this.controlView = controlView;
    }
}
