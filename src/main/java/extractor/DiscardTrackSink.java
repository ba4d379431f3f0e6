package extractor;

/**
 * A track sink that drops everything it is given.
 */
public final class DiscardTrackSink implements TrackSink {
}
