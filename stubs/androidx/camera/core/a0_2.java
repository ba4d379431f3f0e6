// Stand-in for CameraX's shrinker-renamed focus-and-metering result: an empty result, nothing focused.
package androidx.camera.core;

public class a0_2 {
}
