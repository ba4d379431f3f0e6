package app.factory;

/**
 * What a loader factory is given to build its loader from.
 */
public class RequestContext {
}
