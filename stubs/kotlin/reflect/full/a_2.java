// Stand-in for a shrinker-renamed helper: joins the parts of a cache or counter key.
package kotlin.reflect.full;

/**
 * Builds keys from their parts, joined by "_".
 */
public final class a_2 {
    private a_2() {
    }

    public static String b(String domain, String type, String source) {
        return domain + "_" + type + "_" + source;
    }

    public static String c(String route, String server, String qtype, String tag) {
        return route + "_" + server + "_" + qtype + "_" + tag;
    }
}
