/*
 * Mutable public counters that start at zero and are updated by their users.
 */
package app.decoder;

/**
 * Counts of a decoder's dropped and skipped buffers.
 */
public class DecoderStats {
    public int droppedBuffers;
    public int skippedBuffers;
}
