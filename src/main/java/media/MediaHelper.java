package media;

/**
 * Media helper slot of the message settings; it carries no state of its own.
 */
public final class MediaHelper {
}
