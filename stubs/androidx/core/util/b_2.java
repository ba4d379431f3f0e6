// Stand-in for a shrinker-renamed androidx.core Pair: the served Pair with its values also under the names a and b.
package androidx.core.util;

/**
 * A pair of values (androidx Pair) read as a and b.
 */
public class b_2<F, S> extends Pair<F, S> {
    public final F a;
    public final S b;

    public b_2(F first, S second) {
        super(first, second);
        this.a = first;
        this.b = second;
    }
}
