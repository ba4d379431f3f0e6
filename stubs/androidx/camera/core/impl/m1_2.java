// Stand-in for a shrinker-renamed CameraX session-config builder: only passed to a camera control that ignores it.
package androidx.camera.core.impl;

public class m1_2 {
}
