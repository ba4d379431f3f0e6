package media.container.ebml;

/**
 * Reader of EBML variable-length integers, one per EbmlReader.
 */
public final class VarintReader {
}
