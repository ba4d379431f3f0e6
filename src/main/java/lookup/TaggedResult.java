/*
 * Immutable pair of a result value and an int tag, both set once in the constructor.
 */
package lookup;

/**
 * A lookup result with a tag saying what kind of result it is.
 */
public final class TaggedResult {
    public final Object value;
    public final int tag;

    public TaggedResult(Object value, int tag) {
        this.value = value;
        this.tag = tag;
    }
}
