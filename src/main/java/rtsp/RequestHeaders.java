/*
 * Holds an immutable multimap of RTSP request headers and maps header names to a fixed spelling.
 * The constructor takes the multimap from a builder reached through the delegate's target.
 * normalizeName scans a fixed list of names and ignores letter case.
 */
package rtsp;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.r2_2;

import app.chat.service.CallbackDelegate;

/**
 * The headers of an RTSP request, built from a header builder, with names in their usual spelling.
 */
public final class RequestHeaders {
    /**
     * The scan returns the first name that matches, so each name here should differ from the
     * others in more than letter case.
     */
    private static final String[] KNOWN_NAMES = {
            "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
            "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
            "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
            "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"};

    public final ImmutableListMultimap<String, String> headers;

    public RequestHeaders(CallbackDelegate builder) {
        // build() fixes the headers at construction, so later changes to the builder do not reach
        // this object.
        headers = ((r2_2) builder.getTarget()).builder.build();
    }

    /** A known header name in any letter case gets its usual spelling; others stay as they are. */
    public static String normalizeName(String name) {
        // Linear scan over 32 names: "cseq" returns "CSeq" and "X-Custom" is returned as given; a
        // null name matches nothing, so null comes back.
        for (String known : KNOWN_NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }
}
