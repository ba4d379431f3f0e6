// Stand-in for a shrinker-renamed runnable that tells a font request callback why the request failed.
package androidx.viewpager2.widget;

public class o_2 implements Runnable {
    public final int reason;
    public final int kind;
    public final u0.k_2 callback;

    public o_2(int reason, int kind, u0.k_2 callback) {
        this.reason = reason;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
