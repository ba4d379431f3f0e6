/*
 * Holds an immutable score; its natural order compares scores in ascending order through
 * compareScore.
 */
package selection;

/**
 * An option ranked by its score.
 */
public class ScoredOption implements Comparable<ScoredOption> {
    public final int score;

    public ScoredOption(int score) {
        this.score = score;
    }

    public int compareScore(ScoredOption other) {
        return Integer.compare(score, other.score);
    }

    @Override
    public int compareTo(ScoredOption other) {
        // Delegates to compareScore, so sorting puts lower scores first: scores 2 and 5 give -1.
        return compareScore(other);
    }
}
