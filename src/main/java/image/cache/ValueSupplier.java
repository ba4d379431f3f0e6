/*
 * Supplies a value on demand.
 */
package image.cache;

/**
 * Supplies a value, possibly built on first use.
 */
public interface ValueSupplier {
    Object get();
}
