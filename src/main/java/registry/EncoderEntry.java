/*
 * Immutable pair of a raw data class and a Glide Encoder, both set once in the constructor.
 */
package registry;

import com.bumptech.glide.load.Encoder;

/**
 * Pairs the class of data an encoder handles with the encoder.
 */
public final class EncoderEntry {
    public final Class dataClass;
    public final Encoder encoder;

    public EncoderEntry(Class dataClass, Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
