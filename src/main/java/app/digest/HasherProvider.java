/*
 * Lets callers get an object's Hasher without knowing the object's type.
 */
package app.digest;

/**
 * A pooled object that gives out its Hasher.
 */
public interface HasherProvider {
    Hasher getHasher();
}
