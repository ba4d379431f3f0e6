/*
 * One shared instance holds the emoji table; the parser fills groups, while pattern, cache and
 * groupNames stay null until something assigns them.
 */
package emoji;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * The emoji table: its groups, the pattern that finds any group name in text, and the cache of
 * drawn emoji. Filled once at start-up.
 */
public class EmojiManager {
    /**
     * Created when the class is first loaded; every caller shares this one object.
     */
    public static final EmojiManager instance = new EmojiManager();

    /** Pattern matching any group name. */
    public Pattern pattern;
    /** The groups, in table order. */
    public final ArrayList<EmojiGroup> groups = new ArrayList<>();
    /** Cache of drawn emoji. */
    public EmojiCache cache;
    /** The alternation of all group names the pattern is built from, e.g. "(a|b)". */
    public String groupNames;
}
