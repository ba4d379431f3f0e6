/*
 * Single-method hook that clears a pooled object's contents.
 */
package pool;

/**
 * Empties a pooled object before it is handed out again.
 */
public interface ObjectResetter {
    void clearList(Object obj);
}
