/*
 * Only stores the ResourceHolder it is given; the reference cannot change afterwards.
 */
package app.response;

import app.factory.ResultCallback;
import resource.ResourceHolder;

/**
 * The result callback a content transformer makes around its resource holder.
 */
public final class ResponseWrapper implements ResultCallback {
    public final ResourceHolder holder;

    public ResponseWrapper(ResourceHolder holder) {
        this.holder = holder;
    }
}
