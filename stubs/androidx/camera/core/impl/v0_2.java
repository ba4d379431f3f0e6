// Stand-in for a CameraX class renamed by the shrinker: the wrapper that observes a LiveData on
// behalf of a camera state observer.
package androidx.camera.core.impl;

import androidx.lifecycle.Observer;

public abstract class v0_2 implements Observer<Object> {
}
