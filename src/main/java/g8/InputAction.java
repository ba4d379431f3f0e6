package g8;

/**
 * Acts on the input area of a panel layout.
 */
public interface InputAction {
}
