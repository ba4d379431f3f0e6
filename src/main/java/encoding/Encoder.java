package encoding;

/**
 * Writes data of one type to a file (Glide's encoder contract).
 */
public interface Encoder extends com.bumptech.glide.load.Encoder<Object> {
}
