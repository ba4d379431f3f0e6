// Stand-in for a CameraX preview-view holder renamed by the shrinker: the preview view's state
// (stream-state observer, transform, implementation) under the shrinker's field names.
package androidx.camera.view;

import android.graphics.Rect;
import android.util.Size;

import java.util.concurrent.atomic.AtomicReference;

public class d_2 {
    public final Preview a = new Preview();

    /** The preview view's state. */
    public static class Preview {
        public final AtomicReference<a_2> g = new AtomicReference<>();
        public final Transform d = new Transform();
        public Object b;
        public boolean e_3;
        public int redraws;

        /** Re-applies the transform to the preview. */
        public void a() {
            redraws++;
        }
    }

    /** How camera frames map onto the view. */
    public static class Transform {
        public Size a;
        public Rect b;
        public int c;
        public boolean d;
        public int e_3;
        public Boolean f;
        public boolean g;
    }
}
