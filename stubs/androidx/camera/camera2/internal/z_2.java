// Stand-in for a shrinker-renamed CameraX class: the camera factory's camera-availability callback.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraManager;

/** Told when cameras become available or unavailable. */
public class z_2 extends CameraManager.AvailabilityCallback {
}
