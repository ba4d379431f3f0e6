/*
 * No-argument notification callback, usable as a lambda or method reference.
 */
package events;

/**
 * Told that an event happened.
 */
public interface EventCallback {
    void onEvent();
}
