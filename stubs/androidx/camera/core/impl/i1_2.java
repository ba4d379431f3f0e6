// Stand-in for a shrinker-renamed CameraX class: Quirks, extending the served one.
package androidx.camera.core.impl;

import java.util.List;

/** The device quirks that apply. */
public class i1_2 extends Quirks {
    public i1_2(List<Quirk> quirks) {
        super(quirks);
    }

    /** Whether a quirk of this class applies. */
    public boolean a(Class<? extends Quirk> quirkClass) {
        return contains(quirkClass);
    }
}
