package encoder;

/**
 * Options for writing a decoded resource back to a file.
 */
public final class EncodeOptions {
}
