// Stand-in for a shrinker-renamed runnable that tells a font request callback why the request failed.
package androidx.viewpager2.widget;

import androidx.core.provider.FontsContractCompat;

public class o_2 implements Runnable {
    public final int reason;
    public final int kind;
    public final FontsContractCompat.FontRequestCallback callback;

    public o_2(int reason, int kind, FontsContractCompat.FontRequestCallback callback) {
        this.reason = reason;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
