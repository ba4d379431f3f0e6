/*
 * An immutable wrapper carrying one CueGroup, set once in the constructor.
 */
package text;

import com.google.android.exoplayer2.text.CueGroup;

/**
 * The subtitle cues to show now.
 */
public final class CueEvent {
    public final CueGroup cueGroup;

    public CueEvent(CueGroup cueGroup) {
        this.cueGroup = cueGroup;
    }
}
