package extractor;

import java.io.IOException;

/**
 * Input that an extractor reads whole blocks from.
 */
public interface InputReader {

    /**
     * Reads exactly length bytes into target; returns false only at end of input when
     * allowEndOfInput is set.
     */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
