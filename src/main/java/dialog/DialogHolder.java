/*
 * Singleton with a private constructor; the one instance lives in the static field.
 */
package dialog;

/**
 * The shared dialog helper instance.
 */
public final class DialogHolder {
    public static final DialogHolder instance = new DialogHolder();

    private DialogHolder() {
    }
}
