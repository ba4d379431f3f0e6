/*
 * Toggle holder. The one-argument constructor gives checked and defaultChecked the same value, and
 * enabled stays false.
 */
package app.chat.model;

public final class ToggleState {
    public boolean checked;
    public boolean defaultChecked;
    public boolean enabled;
    public ToggleState(boolean z) { this.checked = z; this.defaultChecked = z; }
    public ToggleState() { }
}
