/*
 * Pairs one stream element of a manifests.ParsedManifest with its track selection and data source.
 * Seeking treats that element's chunk starts as sync points: the chunk start at or before the
 * target, and the next one.
 */
package media.hls;

import com.google.android.exoplayer2.SeekParameters;

import com.google.android.exoplayer2.upstream.DataSource;
import loading.ErrorThrower;
import selection.StreamSelection;

/**
 * The chunks of one stream element of a manifest, for the tracks its selection chose.
 */
public final class ManifestChunkSource {
    public final ErrorThrower errorThrower;
    public final manifests.ParsedManifest manifest;
    public final int streamElementIndex;
    public final DataSource dataSource;
    /**
     * Not final, so the selection can be replaced after construction.
     */
    public StreamSelection trackSelection;

    public ManifestChunkSource(ErrorThrower errorThrower, manifests.ParsedManifest manifest, int streamElementIndex,
            StreamSelection trackSelection, DataSource dataSource) {
        this.errorThrower = errorThrower;
        this.manifest = manifest;
        this.streamElementIndex = streamElementIndex;
        this.trackSelection = trackSelection;
        this.dataSource = dataSource;
    }

    /** The chunk start times of the stream, each a sync point. */
    public long[] chunkStartTimesUs() {
        return manifest.streamElements[streamElementIndex].chunkStartTimesUs;
    }

    /** Moves positionUs onto a chunk start as seekParameters allow. */
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        long[] starts = chunkStartTimesUs();
        // With no chunks there is no sync point, so the requested position is kept.
        if (starts.length == 0) {
            return positionUs;
        }
        int index = manifest.streamElements[streamElementIndex].getChunkIndex(positionUs);
        long firstSyncUs = starts[index];
        // Starts 0, 2000000 and 4000000 with positionUs 3000000 give a first sync of 2000000 and a
        // second of 4000000. A position exactly on a start, past the last start or before the
        // first uses first for both.
        long secondSyncUs = firstSyncUs < positionUs && index < starts.length - 1 ? starts[index + 1] : firstSyncUs;
        return seekParameters.resolveSeekPositionUs(positionUs, firstSyncUs, secondSyncUs);
    }
}
