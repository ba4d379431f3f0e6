// Stand-in for a shrinker-renamed ProfileInstaller lambda: a diagnostic result handed to a callback.
package androidx.profileinstaller;

import java.io.Serializable;

/** Holds the callback (b) that receives a result code with its data. */
public final class a_2 {
    public final Callback b;

    /** Receives a result code and its data. */
    public interface Callback {
        void f(int code, Serializable data);
    }

    public a_2(Callback b) {
        this.b = b;
    }
}
