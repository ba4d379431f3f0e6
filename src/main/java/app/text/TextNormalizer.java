/*
 * Appends a whitespace-normalised copy of text to an existing StringBuilder, leaving what the
 * builder already holds untouched.
 */
package app.text;

/**
 * Appends text with runs of whitespace collapsed to single spaces.
 */
public final class TextNormalizer {
    private TextNormalizer() {
    }

    /**
     * Whitespace runs become one space; leading whitespace is dropped when stripLeading is set (the
     * text before already ends in a space).
     */
    public static void appendNormalisedWhitespace(String text, StringBuilder accum, boolean stripLeading) {
        boolean lastWasWhite = false;
        boolean reachedNonWhite = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Whitespace here means space, tab, newline, form feed, carriage return and 160, the
            // no-break space. Other Unicode spaces are copied as they are.
            if (c == ' ' || c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == 160) {
                // Example with stripLeading true: " a  b " becomes "a b ". The leading run is
                // dropped, the inner run becomes one space, and the trailing space stays.
                if ((stripLeading && !reachedNonWhite) || lastWasWhite) {
                    continue;
                }
                accum.append(' ');
                lastWasWhite = true;
            } else {
                accum.append(c);
                lastWasWhite = false;
                reachedNonWhite = true;
            }
        }
    }
}
