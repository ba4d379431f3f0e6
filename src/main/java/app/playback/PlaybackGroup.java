/*
 * Immutable holder for one group of inserted media: the constructor stores its eight arguments and
 * does nothing else. The string keys and CREATOR are static, so every group shares them. The
 * per-item arrays come in from the caller and stay as given.
 */
package app.playback;

import android.net.Uri;

import app.chat.dispatch.ConfigUpdateDispatcher;

/**
 * One group of inserted media in a playback: its time, item count, the state, uri and duration of
 * each item, and where the content resumes.
 */
public final class PlaybackGroup implements com.google.android.exoplayer2.f_2 {
    /**
     * The keys are the short strings "0" to "7", one per field; they must stay distinct from each
     * other.
     */
    public static final String KEY_TIME = "0";
    public static final String KEY_COUNT = "1";
    public static final String KEY_URIS = "2";
    public static final String KEY_STATES = "3";
    public static final String KEY_DURATIONS = "4";
    public static final String KEY_CONTENT_DURATION = "5";
    public static final String KEY_FLAG = "6";
    public static final String KEY_ORIGINAL_COUNT = "7";
    /**
     * Built with the argument 0, where PlaybackGroupState builds its own ConfigUpdateDispatcher
     * with 3.
     */
    public static final com.google.android.exoplayer2.e CREATOR = new ConfigUpdateDispatcher(0);

    public final long timeUs;
    public final int count;
    public final int originalCount;
    /**
     * The arrays are stored as passed, so the caller and this object share them. final fixes the
     * references, not the contents, and nothing checks their lengths against count or against each
     * other.
     */
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean isServerSideInserted;

    public PlaybackGroup(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
        this.timeUs = timeUs;
        this.count = count;
        this.originalCount = originalCount;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.isServerSideInserted = isServerSideInserted;
    }
}
