/*
 * Starts from existing parameters and keeps their ignored text flags in a field, so that
 * TrackParams can apply them again when it is built.
 */
package trackselection;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * Changes a copy of the player's track-selection parameters.
 */
public final class TrackParamsBuilder extends TrackSelectionParameters.Builder {
    public int ignoredTextSelectionFlags;

    public TrackParamsBuilder(TrackSelectionParameters parameters) {
        super(parameters);
        ignoredTextSelectionFlags = parameters.ignoredTextSelectionFlags;
    }

    /** Lets tracks of this type be selected again. */
    public TrackParamsBuilder enableTrackType(int trackType) {
        // Only clears the disabled mark for this track type and leaves every other setting as it
        // was. It returns this, so calls can be chained.
        setTrackTypeDisabled(trackType, false);
        return this;
    }
}
