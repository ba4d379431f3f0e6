/*
 * A Runnable that chooses its work by kind. Only kind 20 has an effect; any other kind runs and
 * does nothing.
 */
package tasks;

import com.chat.uikit.contacts.ChooseContactsActivity;

import app.chat.service.CallbackDelegate;

/**
 * Work run a moment after a user action; kind 20 recounts the checked contacts once a check
 * toggled on the contact chooser has been drawn.
 */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // target must be a CallbackDelegate whose own target is a ChooseContactsActivity, or these
        // casts throw.
        if (kind == 20) {
            ((ChooseContactsActivity) ((CallbackDelegate) target).getTarget()).refreshSelectedCount();
        }
    }
}
