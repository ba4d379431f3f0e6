package extractor;

/**
 * Receives the samples of one track that an extractor reads.
 */
public interface TrackSink {
}
