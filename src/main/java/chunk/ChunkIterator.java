/*
 * Cursor over media chunks; getStartTime and getEndTime read the chunk that next last moved to.
 */
package chunk;

/**
 * Walks a stream's media chunks: next moves on and says whether there was one, the times are the
 * current chunk's.
 */
public interface ChunkIterator {
    boolean next();

    void reset();

    long getStartTime();

    long getEndTime();
}
