/*
 * Single accessor returning the InputAction that its content area provides.
 */
package g8;

/**
 * The content area of a panel layout, which provides its input action.
 */
public interface ContentContainer {
    InputAction getInputActionImpl();
}
