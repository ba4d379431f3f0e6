/*
 * Lets a transformer build one ResultCallback for each request it is given.
 */
package app.factory;

/**
 * Makes the result callback for a request.
 */
public interface ContentTransformer {
    ResultCallback create(RequestContext requestContext);
}
