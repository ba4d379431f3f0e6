// Stand-in for CameraX's ResolutionInfo, renamed by the shrinker: the chosen resolution.
package androidx.camera.core;

import android.util.Size;

public class g_2 {
    public Size a;
}
