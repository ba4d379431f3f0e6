// Stand-in for a shrinker-renamed ZXing class of the QR detector: only the members the app code calls.
package com.google.zxing.qrcode.detector;

import com.google.zxing.ResultPoint;

/**
 * A finder pattern of a QR code: its centre (a, b).
 */
public class c_2 extends ResultPoint {
    public final float a;
    public final float b;

    public c_2(float x, float y) {
        super(x, y);
        this.a = x;
        this.b = y;
    }
}
