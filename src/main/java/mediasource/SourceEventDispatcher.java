package mediasource;

/**
 * Passes a media source's load events on to its listeners.
 */
public class SourceEventDispatcher {
}
