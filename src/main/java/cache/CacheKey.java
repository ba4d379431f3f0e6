/*
 * Contract for keys that feed their identity bytes into a MessageDigest.
 */
package cache;

import java.security.MessageDigest;

/**
 * A cache key that writes its identity into a digest; the digest's hex names the cached file.
 */
public interface CacheKey {
    void updateDigest(MessageDigest digest);
}
