// Stand-in for a shrinker-renamed ExoPlayer class: DefaultExtractorInput over a served DataReader.
package s8;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataReader;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/** Reads from a DataReader, with a peek buffer; f is the peek position within that buffer. */
public final class i_2 implements m_2, extractor.InputReader {
    public final DataReader upstream;
    public long position;
    public byte[] peekBuffer = new byte[4096];
    public int peekLength;
    public int f;

    public i_2(DataReader upstream, long position) {
        this.upstream = upstream;
        this.position = position;
    }

    /** Reads up to length bytes, first from what was peeked; -1 at end of input. */
    public int read(byte[] target, int offset, int length) throws IOException {
        int read = Math.min(peekLength, length);
        if (read > 0) {
            System.arraycopy(peekBuffer, 0, target, offset, read);
            peekLength -= read;
            f = Math.max(0, f - read);
            System.arraycopy(peekBuffer, read, peekBuffer, 0, peekLength);
        } else {
            read = upstream.read(target, offset, length);
            if (read == C.RESULT_END_OF_INPUT) {
                return -1;
            }
        }
        position += read;
        return read;
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int done = 0;
        while (done < length) {
            int read = read(target, offset + done, length - done);
            if (read == -1) {
                if (allowEndOfInput && done == 0) {
                    return false;
                }
                throw new EOFException();
            }
            done += read;
        }
        return true;
    }

    /** Peeks length bytes into target; false only at end of input when allowed. */
    public boolean g(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!c(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(peekBuffer, f - length, target, offset, length);
        return true;
    }

    /** Moves the peek position on by length bytes, reading what is not buffered yet. */
    public boolean c(int length, boolean allowEndOfInput) throws IOException {
        int end = f + length;
        if (end > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(end, peekBuffer.length * 2));
        }
        while (peekLength < end) {
            int read = upstream.read(peekBuffer, peekLength, end - peekLength);
            if (read == C.RESULT_END_OF_INPUT) {
                if (allowEndOfInput) {
                    return false;
                }
                throw new EOFException();
            }
            peekLength += read;
        }
        f = end;
        return true;
    }
}
