/*
 * Mutable holder that XmlManifestParser fills while it reads. Only baseUri is fixed at
 * construction; everything else is set as elements are met.
 */
package manifest;

import java.util.ArrayList;
import java.util.List;

/**
 * A Smooth Streaming manifest: its version, time scale, duration and live flag, and its streams.
 */
public final class ParsedManifest {
    public final String baseUri;
    public int majorVersion;
    public int minorVersion;
    /**
     * Fallback for any stream whose StreamIndex gives no TimeScale of its own.
     */
    public long timescale;
    public long duration;
    public boolean isLive;
    public final List<Stream> streams = new ArrayList<>();

    public ParsedManifest(String baseUri) {
        this.baseUri = baseUri;
    }

    /** One stream: its type, name, chunk URL template, bitrates and chunk start times. */
    public static final class Stream {
        public String type;
        public String name;
        public String url;
        public long timescale;
        public final List<Integer> bitrates = new ArrayList<>();
        public final List<Long> chunkStartTimes = new ArrayList<>();
        /**
         * Duration d of the last c element read, or -1 when it had none; used to infer the start
         * of the next chunk.
         */
        public long lastChunkDuration;
    }
}
