/*
 * LruCache keyed by emoji text; since sizeOf is not overridden, each entry counts as one toward
 * maxSize.
 */
package emoji;

import android.util.LruCache;

/**
 * Least-recently-used cache of drawn emoji, keyed by emoji text.
 */
public class EmojiCache extends LruCache<String, Object> {
    public EmojiCache(int maxSize) {
        super(maxSize);
    }
}
