/*
 * Pairs a given MessageDigest with one Hasher created per instance; getHasher returns that same
 * Hasher on every call.
 */
package app.image;

import app.digest.Hasher;
import app.digest.HasherProvider;

import java.security.MessageDigest;

public final class DigestWrapper implements HasherProvider {
    public final Hasher hasher = new Hasher();
    public final MessageDigest messageDigest;

    public DigestWrapper(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public final Hasher getHasher() {
        return hasher;
    }
}
