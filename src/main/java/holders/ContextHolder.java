/*
 * Holds a context through a weak reference, so holding it does not keep the context from being
 * collected.
 */
package holders;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A weakly held context, for code that must not keep a screen alive.
 */
public class ContextHolder {
    public WeakReference<Context> reference;

    public ContextHolder(Context context) {
        this.reference = new WeakReference<>(context);
    }

    public Context getContext() {
        // Returns null once the context has been collected; callers must check.
        return reference.get();
    }
}
