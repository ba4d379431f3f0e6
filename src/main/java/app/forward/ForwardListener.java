/*
 * Receives the list of channels chosen as forwarding targets in one call.
 */
package app.forward;

import java.util.ArrayList;

/**
 * Told which channels the user picked to forward messages to.
 */
public interface ForwardListener {
    void onResult(ArrayList<?> channels);
}
