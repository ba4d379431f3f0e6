// Stand-in for androidx.core's shrinker-renamed typeface result: the typeface (a) or the failure reason (b, 0 when found).
package y0;

public class e {
    public final Object a;
    public final int b;

    public e(Object typeface, int reason) {
        this.a = typeface;
        this.b = reason;
    }
}
