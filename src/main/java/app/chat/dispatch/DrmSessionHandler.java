/*
 * Single query that maps a format of type n0_2 to a crypto type int.
 */
package app.chat.dispatch;

import com.google.android.exoplayer2.n0_2;

/**
 * Manages DRM sessions; getCryptoType tells which kind of decryption a format needs, 0 for none.
 */
public interface DrmSessionHandler {
    int getCryptoType(n0_2 format);
}
