/*
 * Factory that returns a new engine object on every create call.
 */
package d4;

/**
 * Makes a new engine object each time it is asked.
 */
public interface EngineFactory {
    Object create();
}
