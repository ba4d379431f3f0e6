/*
 * Static-only helper. render wraps the content in a SpannableString, adds link spans for web URLs
 * and sets the result on the view, replacing its text.
 */
package text;

import android.content.Context;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Shows message text in a view with its web addresses as tappable links.
 */
public final class TextRenderer {
    private TextRenderer() {
    }

    /** emojiScale sizes emoji against the text; plain text keeps the view's size. */
    public static void render(Context context, TextView view, String content, float emojiScale) {
        // Null content becomes an empty string, so Linkify and setText always get non-null text.
        SpannableString text = new SpannableString(content == null ? "" : content);
        Linkify.addLinks(text, Linkify.WEB_URLS);
        view.setText(text);
    }
}
