/*
 * Settings of a URI loader.
 */
package loader;

/**
 * Settings of a URI loader.
 */
public final class LoaderSettings {
    /**
     * Shared default settings.
     */
    public static final LoaderSettings DEFAULT = new LoaderSettings();
}
