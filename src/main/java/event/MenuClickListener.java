/*
 * Single no-argument callback, so it can be given as a lambda.
 */
package event;

/**
 * A menu entry's action.
 */
public interface MenuClickListener {
    void onClick();
}
