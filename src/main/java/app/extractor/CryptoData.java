/*
 * Describes how a track is encrypted: the mode, the key bytes, and the pattern's counts of
 * encrypted and clear blocks. The key array is stored exactly as passed in.
 */
package app.extractor;

/**
 * The encryption of a track: mode, key and the encrypted and clear block counts of its pattern.
 */
public final class CryptoData {
    public final int mode;
    public final byte[] key;
    public final int encryptedBlocks;
    public final int clearBlocks;

    public CryptoData(int mode, byte[] key, int encryptedBlocks, int clearBlocks) {
        this.mode = mode;
        this.key = key;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }
}
