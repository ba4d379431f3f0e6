package app.captcha;

/**
 * The handler a permission request is made through; it is handed along with the request to the
 * screen that asks.
 */
public final class ContactRelationHelper {
}
