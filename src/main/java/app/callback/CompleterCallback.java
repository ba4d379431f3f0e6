/*
 * Stores a completer and a kind at construction. accept passes null to the completer's a method on
 * every value it is given.
 */
package app.callback;

import androidx.camera.core.z1_2;
import androidx.core.util.Consumer;

/**
 * Completes the completer of a future once the result it waits for arrives (kind 2: the result of a
 * surface request).
 */
public final class CompleterCallback implements Consumer<z1_2> {
    public final androidx.concurrent.futures.h_2 completer;
    public final int kind;

    public CompleterCallback(androidx.concurrent.futures.h_2 completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void accept(z1_2 request) {
        completer.a(null);
    }
}
