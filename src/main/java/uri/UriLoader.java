package uri;

/**
 * A loader of URIs, as a UriLoaderFactory makes them.
 */
public interface UriLoader {
}
