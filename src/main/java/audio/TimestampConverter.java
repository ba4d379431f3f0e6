/*
 * Single method, so a lambda can map microseconds to a seek position.
 */
package audio;

/**
 * Maps a time in microseconds to a sample position.
 */
public interface TimestampConverter {
    long seekPosition(long timeUs);
}
