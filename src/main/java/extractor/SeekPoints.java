package extractor;

/**
 * The points of a stream an extractor can seek to.
 */
public interface SeekPoints {
}
