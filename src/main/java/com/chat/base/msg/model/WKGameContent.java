/*
 * Nested public fields with no logic; game may be null, and so may each of its three strings.
 */
package com.chat.base.msg.model;

/**
 * A game shared into a chat.
 */
public class WKGameContent {
    public GameContent game;

    /** The game's name, icon and page. */
    public static class GameContent {
        public String name;
        public String icon;
        public String url;
    }
}
