/*
 * Extracts an alphanumeric code from scanned input by trying two checks in order.
 */
package app.text;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads the company code out of a scanned text.
 */
public final class TextUtil {
    private TextUtil() {
    }

    /**
     * The code parameter of a link, or the text itself when it is a bare code of letters and
     * digits; otherwise empty.
     */
    public static String extractCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String text = content.trim();
        // A bare code wins before any link parsing, so text such as ABC123 is returned without
        // going through Uri.
        if (text.matches("[A-Za-z0-9]+")) {
            return text;
        }
        // Only text containing a scheme separator is parsed. A code parameter with other
        // characters, such as a hyphen, gives an empty result.
        if (text.contains("://")) {
            String code = Uri.parse(text).getQueryParameter("code");
            if (code != null && code.matches("[A-Za-z0-9]+")) {
                return code;
            }
        }
        return "";
    }
}
