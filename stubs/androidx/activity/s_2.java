// Stand-in for an androidx.activity helper renamed by the shrinker: turns on edge-to-edge drawing
// through androidx.activity.EdgeToEdge.
package androidx.activity;

public final class s_2 {
    private s_2() {
    }

    public static void a(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
