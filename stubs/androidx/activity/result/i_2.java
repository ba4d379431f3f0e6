// Stand-in for a shrinker-renamed androidx.activity class: a registered result callback with its contract.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

/** The callback (a) and contract (b) registered under one result key. */
public final class i_2 {
    public final ActivityResultCallback<?> a;
    public final ActivityResultContract<?, ?> b;

    public i_2(ActivityResultCallback<?> a, ActivityResultContract<?, ?> b) {
        this.a = a;
        this.b = b;
    }
}
