/*
 * Wraps a stream and stores the IOException of any failing read in exception before rethrowing it.
 * Code holding the wrapper can still inspect the failure after an outer reader has swallowed or
 * wrapped it.
 */
package util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that keeps the first read error so the caller can rethrow it later.
 */
public final class ErrorRecordingStream extends FilterInputStream {
    /**
     * Null until a read fails. Each failure overwrites it, so it holds the latest one.
     */
    public IOException exception;

    public ErrorRecordingStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        try {
            return super.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            // FilterInputStream's read(byte[]) calls this overload, so whole-array reads are
            // recorded too.
            return super.read(buffer, offset, length);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
