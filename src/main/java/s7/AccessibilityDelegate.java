/*
 * Holds only an int kind, fixed at construction; nothing else is stored.
 */
package s7;

/**
 * A reference holder handed to a database open helper; kind selects its use.
 */
public final class AccessibilityDelegate {
    public final int kind;

    public AccessibilityDelegate(int kind) {
        this.kind = kind;
    }
}
