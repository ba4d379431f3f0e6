/*
 * Single callback that receives two strings describing the clicked link.
 */
package app.chat.service;

/**
 * Opens what a clicked piece of text links to (a user, a group member, a URL).
 */
public interface LinkHandler {
    void handle(String first, String second);
}
