/*
 * Failure callback; the int reason is passed through as given.
 */
package fonts;

/**
 * Told when a requested font could not be fetched, with the reason code.
 */
public interface FontLoadListener {
    void onFontRetrievalFailed(int reason);
}
