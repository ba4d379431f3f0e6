/*
 * Carries an Action in a final field; the holder calls perform() once the delay ends.
 */
package dialog;

/**
 * An action run a moment after a dialog closed.
 */
public class DelayedAction {
    public final Action action;

    public DelayedAction(Action action) {
        this.action = action;
    }

    /** The action. */
    public interface Action {
        void perform();
    }
}
