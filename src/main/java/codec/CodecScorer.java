/*
 * Callback that rates one candidate, passed in as a plain Object.
 */
package codec;

/**
 * Scores a candidate decoder; higher is better, 0 means unusable.
 */
public interface CodecScorer {
    int score(Object item);
}
