/*
 * One shared instance holding a public, mutable field that stays null until it is assigned.
 */
package messaging;

import com.chat.uikit.enity.SensitiveWords;

/**
 * Keeps the last synced sensitive-word list in memory.
 */
public final class SensitiveWordsManager {
    public static final SensitiveWordsManager instance = new SensitiveWordsManager();

    public SensitiveWords sensitiveWords;
}
