// Stand-in for CameraX's ProcessCameraProvider, renamed by the shrinker: binds use cases to a
// lifecycle (c) and unbinds them all (g). There is no camera device here, so binding records the
// use cases.
package androidx.camera.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class e {
    public final List<Object> bound = new ArrayList<>();

    /**
     * Only records the use cases and ignores owner and selector, unlike ProcessCameraProvider.
     */
    public Object c(LifecycleOwner owner, androidx.camera.core.q_2 selector, Object... useCases) {
        bound.addAll(Arrays.asList(useCases));
        return this;
    }

    public void g() {
        bound.clear();
    }
}
