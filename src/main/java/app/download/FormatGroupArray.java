/*
 * Ordered array of FormatGroup whose length is fixed at construction.
 */
package app.download;

/**
 * The track groups of a period, in order.
 */
public final class FormatGroupArray {
    public final FormatGroup[] groups;
    public final int length;

    public FormatGroupArray(FormatGroup... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    /** The index of group, or -1 when it is not here. */
    public int indexOf(FormatGroup group) {
        for (int i = 0; i < groups.length; i++) {
            // Compares by identity, not equals, so an equal but separate FormatGroup gives -1.
            if (groups[i] == group) {
                return i;
            }
        }
        return -1;
    }
}
