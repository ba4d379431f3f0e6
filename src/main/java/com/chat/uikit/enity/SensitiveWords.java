/*
 * Holds the list of filtered words, its version and the warning tip.
 */
package com.chat.uikit.enity;

import java.util.List;

/**
 * The server's sensitive-word list with its version and the tip shown when a message hits one.
 */
public class SensitiveWords {
    public long version;
    public String tips;
    public List<String> list;
}
