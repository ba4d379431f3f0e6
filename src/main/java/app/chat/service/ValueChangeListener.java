/*
 * Callback that receives the new float value plus a flag for whether the user made the change.
 */
package app.chat.service;

/**
 * Told when a slider's value changes, and whether the user moved it.
 */
public interface ValueChangeListener {
    void onValueChange(float value, boolean fromUser);
}
