// Stand-in for a shrinker-renamed CameraX class: QuirkSettingsHolder, handing on to the served one.
package androidx.camera.core.impl;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/** The shared quirk settings; a lets observers follow them. */
public final class h1_2 {
    public static final h1_2 c = new h1_2();
    public final Observers a = new Observers();

    /** Observers of the quirk settings. */
    public static final class Observers {
        /** Adds observer, run on executor with the current settings and each change. */
        public void d(Executor executor, Consumer<QuirkSettings> observer) {
            QuirkSettingsHolder.instance().observe(executor, observer);
        }
    }
}
