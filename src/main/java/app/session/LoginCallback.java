package app.session;

import event.MenuClickListener;

/**
 * An action run after a login (the "login_menus" entries); it is the menu action that
 * DispatchRunnable runs for them.
 */
public interface LoginCallback extends MenuClickListener {
}
