/*
 * Keeps the prompt as an untyped object, set once through the constructor.
 */
package pwd;

/**
 * Holds the chat-password prompt while it is showing, so its buttons can close it.
 */
public final class PwdDialogHolder {
    public final Object dialog;

    public PwdDialogHolder(Object dialog) {
        this.dialog = dialog;
    }
}
