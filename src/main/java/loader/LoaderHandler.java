package loader;

/**
 * Told about a URI loader's loads.
 */
public interface LoaderHandler {
}
