/*
 * Implements a playback period over a parsed manifest whose stream elements become track groups.
 * The constructor copies each manifest format with the crypto type from the DRM handler and groups
 * the copies by element index, and prepare reports readiness at once. selectTracks keeps, releases
 * or creates one ChunkStream per selection slot. Each rebuild of sampleStreamWrappers is followed
 * by a new ForwardingHandler over that array, which receives the loading, buffered-position and
 * reevaluation calls. Seek and discard calls fan out to every stream.
 */
package media.hls;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.m0_2;
import com.google.android.exoplayer2.n0_2;

import java.util.ArrayList;

import mediasource.SourceEventDispatcher;

import selection.StreamSelection;

import com.google.android.exoplayer2.upstream.DataSource;
import loading.ErrorThrower;
import loading.MemoryAllocator;
import loading.SourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

import app.download.ContinuousLoader;
import app.download.FormatGroup;
import app.download.FormatGroupArray;
import app.download.ForwardingHandler;
import app.download.LoaderCallback;
import app.download.PeriodCallback;
import app.download.PlaybackPeriod;
import app.download.StreamHandle;

import app.chat.dispatch.DrmEvents;
import app.chat.dispatch.DrmSessionHandler;

import app.chat.service.CallbackDelegate;

import chunk.ChunkStream;

import app.net.dns.DnsResolver;

public final class HlsMediaPeriod implements PlaybackPeriod, LoaderCallback {
    public final CallbackDelegate dataSourceFactory;
    public final TransferListener playlistTracker;
    public final ErrorThrower timestampAdjusterProvider;
    public final DrmSessionHandler drmSessionManager;
    public final DrmEvents allocator;
    public final DnsResolver sequenceableLoaderFactory;
    public final SourceEventDispatcher sampleQueueFactory;
    public final MemoryAllocator mediaSourceEventDispatcher;
    public final FormatGroupArray trackGroups;
    public final app.helper.AmountFormatter clock;
    public manifests.ParsedManifest manifest;
    public PeriodCallback callback;
    public ChunkStream[] sampleStreamWrappers;
    public ForwardingHandler compositeSequenceableLoader;

    public HlsMediaPeriod(manifests.ParsedManifest manifest, CallbackDelegate dataSourceFactory, TransferListener playlistTracker, app.helper.AmountFormatter clock, DrmSessionHandler drmSessionManager, DrmEvents allocator, DnsResolver sequenceableLoaderFactory, SourceEventDispatcher sampleQueueFactory, ErrorThrower timestampAdjusterProvider, MemoryAllocator mediaSourceEventDispatcher) {
        super();
        // Starts with an empty stream array, so the composite loader and the seek and discard
        // loops have nothing to act on until selectTracks runs.
        ChunkStream[] emptyStreams = new ChunkStream[0];
        this.manifest = manifest;
        this.dataSourceFactory = dataSourceFactory;
        this.playlistTracker = playlistTracker;
        this.timestampAdjusterProvider = timestampAdjusterProvider;
        this.drmSessionManager = drmSessionManager;
        this.allocator = allocator;
        this.sequenceableLoaderFactory = sequenceableLoaderFactory;
        this.sampleQueueFactory = sampleQueueFactory;
        this.mediaSourceEventDispatcher = mediaSourceEventDispatcher;
        this.clock = clock;
        FormatGroup[] groups = new FormatGroup[manifest.streamElements.length];

        int i;
        // Builds one FormatGroup per stream element, with its index as a decimal string id such as
        // "0" or "1". selectTracks later maps a selection back to that same index through
        // trackGroups.indexOf.
        for (i = 0; i < groups.length; ++i) {
            n0_2[] manifestFormats = this.manifest.streamElements[i].formats;
            n0_2[] exposedFormats = new n0_2[manifestFormats.length];

            int j;
            for (j = 0; j < exposedFormats.length; ++j) {
                n0_2 format = manifestFormats[j];
                // Each exposed format is a new n0_2 built from the original's builder after
                // getCryptoType's result is stored in it.
                int cryptoType = this.drmSessionManager.getCryptoType(format);
                m0_2 builder = format.a();
                builder.F = cryptoType;
                exposedFormats[j] = new n0_2(builder);
            }

            groups[i] = new FormatGroup(Integer.toString(i), exposedFormats);
        }

        trackGroups = new FormatGroupArray(groups);
        sampleStreamWrappers = emptyStreams;
        compositeSequenceableLoader = new ForwardingHandler(emptyStreams, 0);
    }

    @Override
    public final void maybeThrowPrepareError() {
        timestampAdjusterProvider.maybeThrowError();
    }

    @Override
    public final long seekToUs(long positionUs) {
        // Seeks every active stream to the same position and returns that position unchanged.
        ChunkStream[] streams = sampleStreamWrappers;
        int i = 0;

        for (int count = streams.length; i < count; ++i) {
            streams[i].seekToUs(positionUs);
        }

        return positionUs;
    }

    @Override
    public final void discardBuffer(long positionUs) {
        ChunkStream[] streams = sampleStreamWrappers;
        int i = 0;

        for (int count = streams.length; i < count; ++i) {
            streams[i].discardBuffer(positionUs);
        }

    }

    @Override
    public final boolean continueLoading(long positionUs) {
        return compositeSequenceableLoader.continueLoading(positionUs);
    }

    @Override
    public final long readDiscontinuity() {
        // Returns the constant Long.MIN_VALUE + 1 regardless of state.
        return -9223372036854775807L;
    }

    @Override
    public final void prepare(PeriodCallback callback, long positionUs) {
        // Stores the callback before signalling, because onContinueLoadingRequested later calls
        // it. Track groups already exist from the constructor, so onPrepared fires synchronously.
        this.callback = callback;
        callback.onPrepared(this);
    }

    @Override
    public final FormatGroupArray getTrackGroups() {
        return trackGroups;
    }

    @Override
    public final long getBufferedPositionUs() {
        return compositeSequenceableLoader.getBufferedPositionUs();
    }

    @Override
    public final long selectTracks(StreamSelection[] selections, boolean[] mayRetainStreamFlags, StreamHandle[] streams, boolean[] streamResetFlags, long positionUs) {
        ArrayList list = new ArrayList();

        // An existing stream is kept only if its slot still has a selection and
        // mayRetainStreamFlags allows it, in which case the new selection is placed in its chunk
        // source. Otherwise the stream is released and its slot cleared.
        for (int i = 0; i < selections.length; ++i) {
            StreamHandle stream = streams[i];
            if (stream != null) {
                ChunkStream sampleStream = (ChunkStream) stream;
                StreamSelection selection = selections[i];
                if (selection != null && mayRetainStreamFlags[i]) {
                    sampleStream.chunkSource.trackSelection = selection;
                    list.add(sampleStream);
                } else {
                    sampleStream.release(null);
                    streams[i] = null;
                }
            }

            // This check runs after the release step, so a slot cleared in this same iteration is
            // refilled at once when it has a selection.
            if (streams[i] == null) {
                StreamSelection selection = selections[i];
                if (selection != null) {
                    FormatGroup group = selection.getTrackGroup();
                    // Maps the selection's group back to the manifest stream element index, which
                    // also supplies the track type below.
                    int groupIndex = trackGroups.indexOf(group);
                    manifests.ParsedManifest currentManifest = manifest;
                    DataSource dataSource = ((SourceFactory) dataSourceFactory.getTarget()).createSource();
                    TransferListener listener = this.playlistTracker;
                    // A null transfer listener is skipped; otherwise the new data source gets it
                    // before the chunk source is built.
                    if (listener != null) {
                        dataSource.addTransferListener(listener);
                    }

                    ErrorThrower errorThrower = timestampAdjusterProvider;
                    ManifestChunkSource chunkSource = new ManifestChunkSource(errorThrower, currentManifest, groupIndex, selection, dataSource);
                    int trackType = manifest.streamElements[groupIndex].type;
                    DrmEvents drmEvents = allocator;
                    SourceEventDispatcher eventDispatcher = sampleQueueFactory;
                    MemoryAllocator memoryAllocator = mediaSourceEventDispatcher;
                    DrmSessionHandler sessionHandler = drmSessionManager;
                    DnsResolver resolver = sequenceableLoaderFactory;
                    // The new stream gets the track type, chunk source, this period, the
                    // allocator, the start position, and the DRM, resolver and event objects held
                    // since construction.
                    ChunkStream sampleStream = new ChunkStream(trackType,
                            null,
                            null,
                            chunkSource,
                            this,
                            memoryAllocator, positionUs,
                            sessionHandler,
                            drmEvents,
                            resolver,
                            eventDispatcher);
                    list.add(sampleStream);
                    streams[i] = sampleStream;
                    // Reset flags are set only for newly created streams; retained ones keep the
                    // flag the caller passed.
                    streamResetFlags[i] = true;
                }
            }
        }

        // Kept and new streams are collected in slot order. For example, with slot 0 kept, slot 1
        // without a selection and slot 2 newly created, the array holds two streams.
        sampleStreamWrappers = new ChunkStream[list.size()];
        list.toArray(sampleStreamWrappers);
        ChunkStream[] wrappers = sampleStreamWrappers;
        // Rebuilds the composite loader over the new array so later loading calls see exactly the
        // current streams.
        compositeSequenceableLoader = new ForwardingHandler(wrappers, 0);
        return positionUs;
    }

    @Override
    public final boolean isLoading() {
        return compositeSequenceableLoader.isLoading();
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        ChunkStream[] streams = sampleStreamWrappers;
        int i = 0;

        for (int count = streams.length; i < count; ++i) {
            ChunkStream stream = streams[i];
            // Uses the first stream whose trackType is 2 and lets its chunk source adjust the
            // position. With no such stream, the request comes back unchanged.
            if (stream.trackType == 2) {
                return stream.chunkSource.getAdjustedSeekPositionUs(positionUs, seekParameters);
            }
        }

        return positionUs;
    }

    @Override
    public final void onContinueLoadingRequested(ContinuousLoader source) {
        // Requires prepare to have run first, since it forwards through the callback stored there.
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        compositeSequenceableLoader.reevaluateBuffer(positionUs);
    }

    @Override
    public final long getNextLoadPositionUs() {
        return compositeSequenceableLoader.getNextLoadPositionUs();
    }
}
