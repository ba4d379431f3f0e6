/*
 * Static helper that copies the text into a new SpannableStringBuilder, so callers get a mutable
 * sequence that can carry spans.
 */
package emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;

/**
 * Turns chat text into the editable text the input box shows.
 */
public final class EmojiText {
    private EmojiText() {
    }

    public static CharSequence format(Context context, String text) {
        return new SpannableStringBuilder(text);
    }
}
