/*
 * Makes URI loaders with given or default settings.
 */
package loader;

import uri.UriLoader;

/**
 * Makes URI loaders, with given settings or the default ones.
 */
public interface UriLoaderFactory {
    UriLoader createLoader(LoaderSettings settings, LoaderHandler handler);

    UriLoader createDefaultLoader();
}
