/*
 * Key and sub key are fixed at construction. Both counts start at zero and are public, so callers
 * change them directly.
 */
package tally;

/**
 * Two counts kept under a key and a sub key.
 */
public class TallyEntry {
    public final String key;
    public final String subKey;
    public int primaryCount;
    public int secondaryCount;

    public TallyEntry(String key, String subKey) {
        this.key = key;
        this.subKey = subKey;
    }
}
