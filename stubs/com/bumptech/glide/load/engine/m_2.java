// Stand-in for a shrinker-renamed Glide class: the Engine's resource-removed side.
package com.bumptech.glide.load.engine;

import android.os.Handler;
import android.os.Looper;

/** Receives resources the memory cache drops; e_3 recycles them. */
public class m_2 {
    public final Recycler e_3 = new Recycler();

    /** Recycles resources, on the next main-thread turn when asked to. */
    public static final class Recycler {
        public final Handler handler = new Handler(Looper.getMainLooper());

        public void f(Resource<?> resource, boolean forceNextFrame) {
            // Glide's ResourceRecycler also posts a recycle that starts during another recycle;
            // this stub recycles it at once.
            if (forceNextFrame) {
                handler.post(resource::recycle);
            } else {
                resource.recycle();
            }
        }
    }
}
