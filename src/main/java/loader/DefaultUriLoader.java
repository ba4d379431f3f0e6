/*
 * URI loader built from its settings and handler, both fixed at construction.
 */
package loader;

import uri.UriLoader;

/**
 * The URI loader made with its settings and handler.
 */
public final class DefaultUriLoader implements UriLoader {
    public final LoaderSettings settings;
    public final LoaderHandler handler;

    public DefaultUriLoader(LoaderSettings settings, LoaderHandler handler) {
        this.settings = settings;
        this.handler = handler;
    }
}
