/*
 * Created eagerly when the class loads and never replaced.
 */
package app.chat.service;

/**
 * Holds the one UI kit instance.
 */
public final class UIKitHolder {
    public static final WKUIKitApplication instance = new WKUIKitApplication();

    private UIKitHolder() {
    }
}
