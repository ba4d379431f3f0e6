/*
 * Pairs the loader a request reads through with a kind value, and is handed back as that request's
 * ResultCallback.
 */
package app.factory;

/**
 * What a type-0 transformer creates for a request: the loader that reads its content.
 */
public final class ProxyDecoder implements ResultCallback {
    public final ModelLoader loader;
    public final int kind;

    public ProxyDecoder(ModelLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }
}
