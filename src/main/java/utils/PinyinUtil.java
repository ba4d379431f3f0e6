/*
 * Wraps one lazily built ICU transliterator behind a synchronized static method. Every call shares
 * that transliterator, and the lock covers both its creation and its use.
 */
package utils;

import android.icu.text.Transliterator;

/**
 * Turns a name into its pinyin sort key with the platform's Han-to-Latin transliteration: Chinese
 * characters become their reading without tones, everything in upper case, spaces dropped.
 */
public final class PinyinUtil {
    private static final PinyinUtil INSTANCE = new PinyinUtil();
    private static Transliterator transliterator;

    private PinyinUtil() {
    }

    public static PinyinUtil getInstance() {
        return INSTANCE;
    }

    public static synchronized String toPinyin(String text) {
        if (transliterator == null) {
            // Built on the first call only and kept for every later one.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        }
        // Spaces the rules leave between syllables are removed: "ab c" becomes "AB C", then "ABC".
        return transliterator.transliterate(text).replace(" ", "");
    }
}
