/*
 * Functional interface; implementations hold the code that a tap runs.
 */
package app.chat.model;

/**
 * What a list row does when it is tapped.
 */
public interface ClickAction {
    void onClick();
}
