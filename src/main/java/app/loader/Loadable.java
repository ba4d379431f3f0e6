package app.loader;

/**
 * A task run by a Loader.
 */
public interface Loadable {
}
