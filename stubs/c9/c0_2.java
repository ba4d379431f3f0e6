// Stand-in for ExoPlayer's TsExtractor, renamed by the shrinker: its payload readers by PID (f),
// the count of remaining PMTs (l) and its mode (a_4, 2 for HLS).
package c9;

import android.util.SparseArray;

public class c0_2 {
    public final SparseArray<Object> f = new SparseArray<>();
    public int l;
    public int a_4;
}
