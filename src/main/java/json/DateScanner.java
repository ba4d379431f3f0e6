/*
 * Reads an ISO-8601 date from text with the fastjson scanner.
 */
package json;

import com.alibaba.fastjson.parser.JSONScanner;

import java.util.Calendar;

/**
 * Reads an ISO-8601 date from text; after a match, calendar holds it.
 */
public final class DateScanner {
    public final JSONScanner scanner;
    public Calendar calendar;

    public DateScanner(String text) {
        scanner = new JSONScanner(text);
    }

    public boolean scanDate(boolean strict) {
        boolean matched = scanner.scanISO8601DateIfMatch(strict);
        // The calendar is copied on every call, even when no date matched, so check the return
        // value before using it.
        calendar = scanner.getCalendar();
        return matched;
    }
}
