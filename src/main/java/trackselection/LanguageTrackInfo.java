/*
 * Captures one track of a group for selection: its place, its format taken from the group, its
 * support level and whether the format matches the given language.
 */
package trackselection;

import com.google.android.exoplayer2.n0_2;
import track.ChannelHolder;

/**
 * An audio or text track as the selector weighs it: whether its language is the chosen one.
 */
public final class LanguageTrackInfo {
    public final int rendererIndex;
    public final ChannelHolder group;
    public final int trackIndex;
    public final n0_2 format;
    public final SelectionParameters parameters;
    public final int support;
    public final boolean isSelectedLanguage;

    public LanguageTrackInfo(int rendererIndex, ChannelHolder group, int trackIndex, SelectionParameters parameters, int support,
                             String selectedLanguage) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        // trackIndex must be a valid index into group.formats, or this array access throws.
        this.format = group.formats[trackIndex];
        this.parameters = parameters;
        this.support = support;
        // A null selectedLanguage never matches. Otherwise it must equal the format's field c
        // exactly, so strings that differ only in case do not match.
        this.isSelectedLanguage = selectedLanguage != null && selectedLanguage.equals(format.c);
    }
}
