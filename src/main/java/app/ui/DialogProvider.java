/*
 * A static access point to one shared DialogBuilder, created when the class loads.
 */
package app.ui;

/**
 * Holds the one dialog builder.
 */
public final class DialogProvider {
    public static final DialogBuilder instance = new DialogBuilder();

    private DialogProvider() {
    }
}
