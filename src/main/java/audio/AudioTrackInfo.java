/*
 * Two mutable longs, zero until set: a sample rate and a total sample count.
 */
package audio;

/**
 * Sample rate and length of an audio track.
 */
public class AudioTrackInfo {
    public long sampleRate;
    public long totalSamples;
}
