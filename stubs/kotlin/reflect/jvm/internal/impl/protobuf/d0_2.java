// Stand-in for a shrinker-renamed class of kotlin-reflect's shaded protobuf (RopeByteString): a
// rope of two pieces, with the Fibonacci table of minimum lengths per depth (h), its length (b)
// and its halves (c, d).
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.ArrayList;

public final class d0_2 extends d_2 {
    public static final int[] h;

    static {
        ArrayList<Integer> lengths = new ArrayList<>();
        int a = 1;
        int b = 1;
        while (b > 0) {
            lengths.add(b);
            int next = a + b;
            a = b;
            b = next;
        }
        lengths.add(Integer.MAX_VALUE);
        h = new int[lengths.size()];
        for (int i = 0; i < h.length; i++) {
            h[i] = lengths.get(i);
        }
    }

    public final int b;
    public final d_2 c;
    public final d_2 d;
    public final int depth;

    public d0_2(d_2 left, d_2 right) {
        c = left;
        d = right;
        b = left.size() + right.size();
        depth = Math.max(depthOf(left), depthOf(right)) + 1;
    }

    private static int depthOf(d_2 piece) {
        return piece instanceof d0_2 ? ((d0_2) piece).depth : 0;
    }

    @Override
    public int size() {
        return b;
    }

    @Override
    public boolean o() {
        return b >= h[depth];
    }
}
