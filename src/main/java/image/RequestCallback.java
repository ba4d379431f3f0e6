/*
 * Callback of a popup dialog, marked by a kind number.
 */
package image;

/**
 * Callback of a popup dialog (kind 17: the app-authorization dialog).
 */
public class RequestCallback {
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }
}
