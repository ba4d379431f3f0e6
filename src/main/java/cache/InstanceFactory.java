/*
 * Factory callback that returns a new object, typed only as Object.
 */
package cache;

/**
 * Creates a fresh instance for a pool when it has none to reuse.
 */
public interface InstanceFactory {
    Object create();
}
