/*
 * Mutable holder whose value is null until a caller assigns it.
 */
package entry;

/**
 * A list entry carrying one text value.
 */
public class ValueEntry {
    public String value;
}
