/*
 * Action applied to each listener in turn, which receives the listener untyped.
 */
package events;

/**
 * An event handed to each listener of a player.
 */
public interface PlayerEvent {
    void invoke(Object listener);
}
