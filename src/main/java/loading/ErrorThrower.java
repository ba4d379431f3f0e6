/*
 * Throws the error a loader met, if any.
 */
package loading;

/**
 * Throws the error a loader met, if any, when asked.
 */
public interface ErrorThrower {
    void maybeThrowError();
}
