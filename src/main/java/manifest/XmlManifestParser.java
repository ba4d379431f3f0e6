/*
 * Turns one pass of an XmlPullParser into a ParsedManifest. parse walks start tags only: it
 * creates the manifest at the root, a Stream for each StreamIndex, and adds bitrates and chunks to
 * the latest stream. addChunk fills in missing start times from the stream's previous chunk. All
 * attribute reads go through text, required, optional and number, which turn missing or unparsable
 * values into malformed-manifest ParserExceptions.
 */
package manifest;

import com.google.android.exoplayer2.ParserException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Reads a Smooth Streaming manifest: the SmoothStreamingMedia element, its StreamIndex elements,
 * their QualityLevel bitrates and their c chunks, whose start times follow from t and d.
 */
public final class XmlManifestParser {
    /**
     * Used when the root element has no TimeScale attribute; each stream in turn falls back to the
     * manifest's value.
     */
    private static final long DEFAULT_TIMESCALE = 10_000_000L;
    private final String baseUri;

    public XmlManifestParser(String baseUri) {
        this.baseUri = baseUri;
    }

    public Object parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        ParsedManifest manifest = null;
        ParsedManifest.Stream stream = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // End tags and text carry nothing used here. Because stream is never reset at an end
            // tag, later QualityLevel and c elements attach to the last StreamIndex opened.
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            switch (parser.getName()) {
                case "SmoothStreamingMedia":
                    manifest = new ParsedManifest(baseUri);
                    manifest.majorVersion = (int) required(parser, "MajorVersion");
                    manifest.minorVersion = (int) required(parser, "MinorVersion");
                    manifest.timescale = optional(parser, "TimeScale", DEFAULT_TIMESCALE);
                    manifest.duration = required(parser, "Duration");
                    // A missing value, or any value other than TRUE in any letter case, means not
                    // live.
                    manifest.isLive = "TRUE".equalsIgnoreCase(parser.getAttributeValue(null, "IsLive"));
                    break;
                case "StreamIndex":
                    // A stream needs the manifest, both to inherit its timescale and to be added
                    // to its list.
                    if (manifest == null) {
                        throw ParserException.createForMalformedManifest("StreamIndex outside SmoothStreamingMedia", null);
                    }
                    stream = new ParsedManifest.Stream();
                    stream.type = text(parser, "Type");
                    // Name is optional and may stay null, while Type and Url are required.
                    stream.name = parser.getAttributeValue(null, "Name");
                    stream.url = text(parser, "Url");
                    stream.timescale = optional(parser, "TimeScale", manifest.timescale);
                    manifest.streams.add(stream);
                    break;
                case "QualityLevel":
                    // QualityLevel or c elements that come before any StreamIndex are skipped
                    // rather than rejected.
                    if (stream != null) {
                        stream.bitrates.add((int) required(parser, "Bitrate"));
                    }
                    break;
                case "c":
                    if (stream != null) {
                        addChunk(parser, stream);
                    }
                    break;
                default:
                    break;
            }
        }
        if (manifest == null) {
            throw ParserException.createForMalformedManifest("No SmoothStreamingMedia element", null);
        }
        return manifest;
    }

    /** A chunk starts at t, or where the previous one ended; r repeats it. */
    private static void addChunk(XmlPullParser parser, ParsedManifest.Stream stream) throws ParserException {
        int count = stream.chunkStartTimes.size();
        long start = optional(parser, "t", -1);
        // Without t the start is inferred: 0 for the first chunk, otherwise the previous start
        // plus the previous d. For example, starts [0] with a previous d of 20 give 20.
        if (start == -1) {
            if (count == 0) {
                start = 0;
            } else if (stream.lastChunkDuration != -1) {
                start = stream.chunkStartTimes.get(count - 1) + stream.lastChunkDuration;
            } else {
                throw ParserException.createForMalformedManifest("Unable to infer start time", null);
            }
        }
        // Saved before the repeats so that the next c element can infer its start from this
        // duration.
        stream.lastChunkDuration = optional(parser, "d", -1);
        // r defaults to 1. An r of 0 or less still adds the one chunk, because the loop below then
        // does not run.
        long repeat = optional(parser, "r", 1);
        stream.chunkStartTimes.add(start);
        // Each repeat adds d once more: t=20, d=20, r=3 adds 20, 40 and 60.
        for (long i = 1; i < repeat; i++) {
            if (stream.lastChunkDuration == -1) {
                throw ParserException.createForMalformedManifest("Repeated chunk with unspecified duration", null);
            }
            start += stream.lastChunkDuration;
            stream.chunkStartTimes.add(start);
        }
    }

    private static String text(XmlPullParser parser, String name) throws ParserException {
        String value = parser.getAttributeValue(null, name);
        if (value == null) {
            throw ParserException.createForMalformedManifest("Missing required field: " + name, null);
        }
        return value;
    }

    private static long required(XmlPullParser parser, String name) throws ParserException {
        return number(text(parser, name), name);
    }

    /**
     * An absent attribute gives defaultValue, but one that is present and unparsable throws
     * instead of falling back.
     */
    private static long optional(XmlPullParser parser, String name, long defaultValue) throws ParserException {
        String value = parser.getAttributeValue(null, name);
        return value == null ? defaultValue : number(value, name);
    }

    private static long number(String value, String name) throws ParserException {
        try {
            // Input such as 12.5 or an empty string becomes a ParserException that carries the
            // original cause.
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw ParserException.createForMalformedManifest("Bad number in " + name + ": " + value, e);
        }
    }
}
