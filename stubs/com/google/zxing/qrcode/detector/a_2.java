// Stand-in for a shrinker-renamed ZXing class of the QR detector: only the members the app code calls.
package com.google.zxing.qrcode.detector;

import com.google.zxing.ResultPoint;

/**
 * An alignment pattern of a QR code: its centre and the module size measured there.
 */
public class a_2 extends ResultPoint {
    public final float estimatedModuleSize;

    public a_2(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.estimatedModuleSize = estimatedModuleSize;
    }

    /** Whether a pattern at (i, j) with this module size is the same one. */
    public boolean aboutEquals(float moduleSize, float i, float j) {
        if (Math.abs(i - getY()) <= moduleSize && Math.abs(j - getX()) <= moduleSize) {
            float diff = Math.abs(moduleSize - estimatedModuleSize);
            return diff <= 1.0f || diff <= estimatedModuleSize;
        }
        return false;
    }

    /** The average of this pattern and a new sighting. */
    public a_2 combineEstimate(float i, float j, float newModuleSize) {
        return new a_2((getX() + j) / 2.0f, (getY() + i) / 2.0f, (estimatedModuleSize + newModuleSize) / 2.0f);
    }
}
