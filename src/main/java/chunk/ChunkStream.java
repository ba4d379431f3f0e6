/*
 * Tracks loading of one track by chunk index, over the start times its chunk source lists. The
 * constructor seeks first, so every position field is set before any other call. continueLoading
 * then advances one chunk per call, while discardBuffer only raises bufferStartUs. Long.MIN_VALUE
 * from the position getters means nothing is left to load.
 */
package chunk;

import com.google.android.exoplayer2.n0_2;

import app.chat.dispatch.DrmEvents;
import app.chat.dispatch.DrmSessionHandler;
import app.download.ContinuousLoader;
import app.download.LoaderCallback;
import app.download.StreamHandle;
import app.net.dns.DnsResolver;
import loading.MemoryAllocator;
import media.hls.ManifestChunkSource;
import mediasource.SourceEventDispatcher;

/**
 * The sample stream of one selected track, fed chunk by chunk from its chunk source. Chunks are
 * counted as buffered up to loadedUntilUs; positions are in microseconds.
 */
public final class ChunkStream implements StreamHandle, ContinuousLoader {
    public final int trackType;
    public final int[] embeddedTrackTypes;
    public final n0_2[] embeddedFormats;
    public final ManifestChunkSource chunkSource;
    public final LoaderCallback callback;
    public final MemoryAllocator allocator;
    public final DrmSessionHandler drmSessionManager;
    public final DrmEvents drmEvents;
    public final DnsResolver loadErrorPolicy;
    public final SourceEventDispatcher eventDispatcher;
    /**
     * End of what has been loaded: the start of chunk nextChunkIndex, or the last chunk's start
     * once all chunks are loaded. With no chunks it is the position of the seek.
     */
    public long loadedUntilUs;
    public long bufferStartUs;
    /**
     * Index of the next chunk to load; once every chunk is loaded it equals the number of start
     * times.
     */
    public int nextChunkIndex;
    public boolean released;

    public ChunkStream(int trackType, int[] embeddedTrackTypes, n0_2[] embeddedFormats, ManifestChunkSource chunkSource,
            LoaderCallback callback, MemoryAllocator allocator, long positionUs, DrmSessionHandler drmSessionManager,
            DrmEvents drmEvents, DnsResolver loadErrorPolicy, SourceEventDispatcher eventDispatcher) {
        this.trackType = trackType;
        this.embeddedTrackTypes = embeddedTrackTypes;
        this.embeddedFormats = embeddedFormats;
        this.chunkSource = chunkSource;
        this.callback = callback;
        this.allocator = allocator;
        this.drmSessionManager = drmSessionManager;
        this.drmEvents = drmEvents;
        this.loadErrorPolicy = loadErrorPolicy;
        this.eventDispatcher = eventDispatcher;
        seekToUs(positionUs);
    }

    /** Drops what is buffered and starts again from the chunk holding positionUs. */
    public void seekToUs(long positionUs) {
        long[] starts = chunkSource.chunkStartTimesUs();
        // With no chunks the index is 0, which already counts as done, so loading never starts.
        nextChunkIndex = starts.length == 0 ? 0 : chunkSource.manifest.streamElements[chunkSource.streamElementIndex].getChunkIndex(positionUs);
        // If getChunkIndex returns 1 for starts {0, 2000000, 4000000}, loading resumes at 2000000,
        // even when the seek was to 3000000.
        loadedUntilUs = starts.length == 0 ? positionUs : starts[nextChunkIndex];
        bufferStartUs = loadedUntilUs;
    }

    /** Forgets buffered media before positionUs. */
    public void discardBuffer(long positionUs) {
        // Clamps the new start to loadedUntilUs and never moves it back. With bufferStartUs 0,
        // loadedUntilUs 4000000 and positionUs 6000000, it becomes 4000000; a later positionUs of
        // 1000000 leaves it at 4000000.
        bufferStartUs = Math.max(bufferStartUs, Math.min(positionUs, loadedUntilUs));
    }

    /** Where the next chunk starts, or Long.MIN_VALUE when all are loaded or the stream is released. */
    public long getNextLoadPositionUs() {
        return released || nextChunkIndex >= chunkSource.chunkStartTimesUs().length ? Long.MIN_VALUE : loadedUntilUs;
    }

    /** How far media is buffered, Long.MIN_VALUE once everything is. */
    public long getBufferedPositionUs() {
        return getNextLoadPositionUs() == Long.MIN_VALUE ? Long.MIN_VALUE : loadedUntilUs;
    }

    /** Takes in the next chunk; its end is the next chunk's start. */
    @Override
    public boolean continueLoading(long positionUs) {
        long[] starts = chunkSource.chunkStartTimesUs();
        // Once the stream is released or every chunk is loaded, this returns false and changes
        // nothing.
        if (released || nextChunkIndex >= starts.length) {
            return false;
        }
        nextChunkIndex++;
        // After the last chunk there is no next start, so loadedUntilUs keeps the last start. With
        // starts {0, 2000000, 4000000}, the third call moves the index to 3 and leaves
        // loadedUntilUs at 4000000.
        loadedUntilUs = nextChunkIndex < starts.length ? starts[nextChunkIndex] : loadedUntilUs;
        return true;
    }

    public boolean isLoading() {
        return false;
    }

    public void reevaluateBuffer(long positionUs) {
        // Reevaluation only trims the buffer start; nothing is loaded again.
        discardBuffer(positionUs);
    }

    /** Stops the stream; callback, when given, is told nothing more. */
    public void release(Object callback) {
        // Only sets the flag, which continueLoading and the position getters check.
        released = true;
    }
}
