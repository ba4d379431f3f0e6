/*
 * Mutable holder for the bar's ChatPageListener; it is null until assigned.
 */
package chat.media;

import app.chat.listeners.ChatPageListener;

/**
 * The pinned-message bar of a chat; a tap on it moves the pager on through pageListener.
 */
public final class MediaHolder {
    public ChatPageListener pageListener;
}
