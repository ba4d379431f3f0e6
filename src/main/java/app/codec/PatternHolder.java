/*
 * Pairs a framework CryptoInfo with a pattern that starts at zero encrypted and zero skipped
 * blocks; both are kept as Object.
 */
package app.codec;

import android.media.MediaCodec;

/**
 * Keeps the encryption pattern set on a framework CryptoInfo.
 */
public final class PatternHolder {
    public final Object frameworkCryptoInfo;
    public final Object pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);

    public PatternHolder(MediaCodec.CryptoInfo frameworkCryptoInfo) {
        this.frameworkCryptoInfo = frameworkCryptoInfo;
    }
}
