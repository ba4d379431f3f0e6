/*
 * InputAction refinement that takes the current and resolved panel ids plus the keyboard state.
 */
package g8;

/**
 * Lays out the input area for the current panel: the panel shown, the one it resolves to, and
 * whether the keyboard is up.
 */
public interface PanelInputAction extends InputAction {
    void applyLayout(int current, int resolved, boolean keyboardActive);
}
