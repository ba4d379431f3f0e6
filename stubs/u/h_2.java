// Stand-in for a shrinker-renamed runnable that hands a retrieved typeface to a font request callback.
package u;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

public class h_2 implements Runnable {
    public final int kind;
    public final FontsContractCompat.FontRequestCallback callback;
    public final Object typeface;

    public h_2(int kind, FontsContractCompat.FontRequestCallback callback, Object typeface) {
        this.kind = kind;
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // kind is ignored: always onTypefaceRetrieved, never androidx's onTypefaceRequestFailed.
        callback.onTypefaceRetrieved((Typeface) typeface);
    }
}
