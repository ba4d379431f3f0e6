/*
 * Before the superclass copies the builder's values, the builder's stored
 * ignoredTextSelectionFlags are applied back onto it.
 */
package trackselection;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * Track-selection parameters built from a changed copy.
 */
public final class TrackParams extends TrackSelectionParameters {
    public TrackParams(TrackParamsBuilder builder) {
        super(builder.setIgnoredTextSelectionFlags(builder.ignoredTextSelectionFlags));
    }
}
