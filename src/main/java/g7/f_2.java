/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package g7;

/**
 * Told that a sync step finished (f).
 */
public interface f_2 {
    void f();
}
