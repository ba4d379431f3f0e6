/*
 * Checks whether text has the shape of a domain name.
 */
package httpdns;

import java.util.regex.Pattern;

/**
 * Tells whether a text is a domain name that can be resolved (letters, digits and hyphens in
 * dot-separated labels).
 */
public final class DomainValidator {
    /**
     * The lookahead limits the whole text to 1–253 characters; each label is 1–63 letters, digits
     * or hyphens and starts and ends with a letter or digit. "a-b.com" matches, "-a.com" does not.
     */
    private static final Pattern DOMAIN = Pattern.compile(
            "^(?=.{1,253}$)([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)*[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?$");

    private DomainValidator() {
    }

    public static boolean isValid(String domain) {
        // Null gives false without reaching the matcher.
        return domain != null && DOMAIN.matcher(domain).matches();
    }
}
