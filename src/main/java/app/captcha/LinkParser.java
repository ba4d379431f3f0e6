/*
 * Collects each URL match of the text once, in first-seen order.
 */
package app.captcha;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * Finds the web links in a message text.
 */
public final class LinkParser {
    private LinkParser() {
    }

    /** Each distinct link in the text, in order of first appearance. */
    public static ArrayList<String> parseHeaders(String text) {
        ArrayList<String> links = new ArrayList<>();
        // Null text is scanned as empty, giving an empty list.
        Matcher matcher = Patterns.WEB_URL.matcher(text == null ? "" : text);
        while (matcher.find()) {
            String link = matcher.group();
            if (!links.contains(link)) {
                links.add(link);
            }
        }
        return links;
    }
}
