/*
 * Receives the picked channels as a list of unspecified element type.
 */
package app.chat.service;

import java.util.ArrayList;

/**
 * Told the channels a chat service picked.
 */
public interface ServiceCallback {
    void onResult(ArrayList<?> channels);
}
