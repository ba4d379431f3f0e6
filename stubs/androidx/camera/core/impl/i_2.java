// Stand-in for CameraX's StreamSpec, renamed by the shrinker: the resolution a use case streams at.
package androidx.camera.core.impl;

import android.util.Size;

public class i_2 {
    public Size resolution;
}
