/*
 * Holds the format object that a finished load produced.
 */
package app.load;

/**
 * The media a finished load brought (the format it loaded).
 */
public class LoadData {
    public final Object format;

    public LoadData(Object format) {
        this.format = format;
    }
}
