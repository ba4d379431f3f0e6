/*
 * Factory for pooled SHA-256 digest holders, each wrapping its own MessageDigest.
 */
package common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.image.DigestWrapper;

/**
 * Makes the objects a pool hands out when it has none free: SHA-256 digest holders.
 */
public final class PoolFactory {
    public final int kind;

    public PoolFactory(int kind) {
        this.kind = kind;
    }

    public Object create() {
        try {
            // A new digest is made on each call because a MessageDigest keeps state between
            // updates; a missing algorithm becomes an IllegalStateException.
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
