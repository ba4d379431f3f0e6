/*
 * Pairs a display label with one track in a group. The group is taken from trackGroups.a at
 * groupIndex, and trackIndex picks the track inside it.
 */
package trackselection;

import com.google.android.exoplayer2.m2_2;
import com.google.android.exoplayer2.n2_2;

public final class TrackItem {
    public final String label;
    public final m2_2 trackGroup;
    public final int trackIndex;

    public TrackItem(n2_2 trackGroups, int groupIndex, int trackIndex, String label) {
        this.trackGroup = trackGroups.a.get(groupIndex);
        this.trackIndex = trackIndex;
        this.label = label;
    }
}
