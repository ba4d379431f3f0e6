/*
 * A single method that returns a raw ImmutableList, so callers cast its elements to the info type
 * they expect.
 */
package trackselection;

import com.google.common.collect.ImmutableList;
import track.ChannelHolder;

/**
 * Builds the selection info of each track of a group.
 */
public interface TrackInfoFactory {
    ImmutableList createTrackInfos(int rendererIndex, ChannelHolder group, int[] supportedTrackFlags);
}
