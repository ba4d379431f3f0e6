package app.factory;

/**
 * What a content transformer creates for a request.
 */
public interface ResultCallback {
}
