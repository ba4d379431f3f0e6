/*
 * Callback that mixes a key's bytes and a value into a digest.
 */
package cache;

import java.security.MessageDigest;

/**
 * Adds an option's value to a cache key digest.
 */
public interface KeyUpdater {
    void updateKey(byte[] keyBytes, Object value, MessageDigest digest);
}
