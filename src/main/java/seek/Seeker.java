/*
 * Interface for reading through an ExoPlayer ExtractorInput: read returns a position, startSeek
 * takes a target time in microseconds, and createPositionMap gives a SeekMap.
 */
package seek;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

/**
 * Finds positions in a stream: read returns the next position to go to, or -1 when done.
 */
public interface Seeker {
    long read(ExtractorInput input) throws java.io.IOException;

    void startSeek(long timeUs);

    SeekMap createPositionMap();
}
