/*
 * Holds one immutable int score; this class does no sorting itself.
 */
package scoring;

/**
 * An entry ranked by its score; higher scores sort first.
 */
public class ScoredEntry {
    public final int score;

    public ScoredEntry(int score) {
        this.score = score;
    }
}
