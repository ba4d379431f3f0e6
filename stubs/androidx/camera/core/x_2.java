// Stand-in for a shrinker-renamed CameraX interface: ExtendableBuilder.
package androidx.camera.core;

import androidx.camera.core.impl.x0;

/** A builder whose options can be extended; f() gives its mutable config. */
public interface x_2 {
    x0 f();
}
