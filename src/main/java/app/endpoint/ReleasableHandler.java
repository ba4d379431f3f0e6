/*
 * Single-method contract for freeing held resources on release.
 */
package app.endpoint;

/**
 * A handler that frees what it holds when its owner goes away.
 */
public interface ReleasableHandler {
    void release();
}
