/*
 * Immutable snapshot of all groups plus three playback-wide values, stored by the constructor
 * without checks. Its keys start at "1", and its CREATOR is a ConfigUpdateDispatcher built with 3.
 */
package app.playback;

import app.chat.dispatch.ConfigUpdateDispatcher;

/**
 * The inserted-media groups of a playback, the resume position, the content duration and how many
 * groups were removed.
 */
public final class PlaybackGroupState implements com.google.android.exoplayer2.f_2 {
    public static final String KEY_GROUPS = "1";
    public static final String KEY_START_TIME = "2";
    public static final String KEY_DURATION = "3";
    public static final String KEY_COUNT = "4";
    public static final com.google.android.exoplayer2.e CREATOR = new ConfigUpdateDispatcher(3);

    /**
     * The array is kept as passed, not copied, so writing into it later also changes this state;
     * an empty array is accepted.
     */
    public final PlaybackGroup[] groups;
    public final long resumePositionUs;
    public final long contentDurationUs;
    public final int removedCount;

    public PlaybackGroupState(PlaybackGroup[] groups, long resumePositionUs, long contentDurationUs, int removedCount) {
        this.groups = groups;
        this.resumePositionUs = resumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedCount = removedCount;
    }
}
