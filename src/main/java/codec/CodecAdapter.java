package codec;

/**
 * A media codec ready for one track, made by a CodecAdapterFactory.
 */
public interface CodecAdapter {
}
