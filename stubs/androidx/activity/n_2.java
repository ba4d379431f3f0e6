// Stand-in for a shrinker-renamed androidx.activity class: an activity's result registry with its
// request-code, callback, pending-result and launched-key tables.
package androidx.activity;

import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** a: request code to key, d: launched keys, e: key to callback, f: pending results, g: parsed pending results. */
public abstract class n_2 extends ActivityResultRegistry {
    public final Map<Integer, String> a = new HashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final Map<String, i_2> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Bundle g = new Bundle();
}
