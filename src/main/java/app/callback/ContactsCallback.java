/*
 * host is public and unset until the chooser's owner assigns it.
 */
package app.callback;

/**
 * A callback of the contact chooser; host is the screen it reloads.
 */
public class ContactsCallback {
    public Object host;
}
