/*
 * Plain per-sample holder; frameworkCryptoInfo is built once and handed to the PatternHolder, so
 * both fields always refer to the same MediaCodec.CryptoInfo object.
 */
package app.decoder;

import android.media.MediaCodec;

import app.codec.PatternHolder;

/**
 * How a sample is encrypted: key, IV, mode, pattern and the clear and encrypted byte counts of
 * each subsample, mirrored into the framework CryptoInfo.
 */
public final class SampleCryptoInfo {
    public byte[] iv;
    public byte[] key;
    public int mode;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public int numSubSamples;
    public int encryptedBlocks;
    public int clearBlocks;
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
    public final PatternHolder patternHolder = new PatternHolder(frameworkCryptoInfo);
}
