/*
 * An immutable pair of untyped references; either one may be null, and callers cast them.
 */
package tuples;

/**
 * Two related objects handed on together.
 */
public class RefPair {
    public final Object first;
    public final Object second;

    public RefPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
