/*
 * Immutable track candidate made of two flags, two int ranking values and the settings it was made
 * under. compareBase compares only the two flags, first supported and then inRange, so the ranking
 * values are left to the caller.
 */
package selection;

/**
 * A track that can be chosen: whether it is supported and within the limits, and the two values
 * (such as pixel count and bitrate) that rank it.
 */
public class Candidate {
    public final boolean supported;
    public final boolean inRange;
    public final int primaryValue;
    public final int secondaryValue;
    public final Settings settings;

    public Candidate(boolean supported, boolean inRange, int primaryValue, int secondaryValue, Settings settings) {
        this.supported = supported;
        this.inRange = inRange;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.settings = settings;
    }

    /**
     * Supported candidates rank above unsupported ones, then those within the limits above the
     * rest.
     */
    public static int compareBase(Candidate left, Candidate right) {
        // Boolean.compare puts true above false: when left is supported and right is not, the
        // result is 1, and inRange is never looked at.
        int result = Boolean.compare(left.supported, right.supported);
        // Only when support is equal do the inRange flags decide; when both flags are equal the
        // result is 0.
        return result != 0 ? result : Boolean.compare(left.inRange, right.inRange);
    }

    /** The selection preferences a candidate was made under. */
    public static class Settings {
        /**
         * preferLowest is fixed at construction; nothing here reads it.
         */
        public final boolean preferLowest;

        public Settings(boolean preferLowest) {
            this.preferLowest = preferLowest;
        }
    }
}
