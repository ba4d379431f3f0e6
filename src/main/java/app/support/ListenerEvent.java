/*
 * A one-method callback that receives each listener as a plain Object.
 */
package app.support;

/**
 * One event delivered to each registered listener in turn.
 */
public interface ListenerEvent {
    void invoke(Object listener);
}
