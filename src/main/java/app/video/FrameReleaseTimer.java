/*
 * Two mutable nanosecond fields, both starting at Long.MIN_VALUE + 1 until assigned.
 */
package app.video;

/**
 * Timing of video frame releases, from the display's refresh rate.
 */
public class FrameReleaseTimer {
    public long frameDurationNs = -9223372036854775807L;
    public long frameOffsetNs = -9223372036854775807L;
}
