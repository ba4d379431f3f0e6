// Stand-in for a shrinker-renamed CameraX class: the camcorder-profile lookup (get a profile, and
// whether one exists, for a camera and quality).
package androidx.camera.camera2.internal;

import android.media.CamcorderProfile;

public interface d_2 {
    CamcorderProfile d(int cameraId, int quality);

    boolean s(int cameraId, int quality);
}
