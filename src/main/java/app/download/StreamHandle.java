package app.download;

/**
 * A stream of samples that a period hands out for one selected track.
 */
public interface StreamHandle {
}
