/*
 * Trims the text and URL-encodes it as UTF-8, e.g. " my id " becomes "my+id".
 */
package app.captcha;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Makes a typed server ID safe to put into the node-info URLs.
 */
public final class StringCodec {
    private StringCodec() {
    }

    /** The trimmed text, URL-encoded as UTF-8. */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text.trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text.trim();
        }
    }
}
