/*
 * A mutable static ARGB colour, fully opaque, that the whole app can read and change.
 */
package app.theme;

/**
 * The theme's colours.
 */
public final class ThemeColors {
    /** The primary colour, #1E90FF. */
    public static int primaryColor = 0xFF1E90FF;

    private ThemeColors() {
    }
}
