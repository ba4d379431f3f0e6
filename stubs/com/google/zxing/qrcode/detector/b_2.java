// Stand-in for a shrinker-renamed ZXing class of the QR detector: only the members the app code calls.
package com.google.zxing.qrcode.detector;

import com.google.zxing.common.BitMatrix;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches one window of the image (a) for alignment patterns: runs of 1:1:1 dark-light-dark cells,
 * confirmed vertically; b keeps the candidates seen.
 */
public final class b_2 {
    public final BitMatrix a;
    public final List<a_2> b = new ArrayList<>();
    public final int c;
    public final int d;
    public final int e;
    public final int f;
    public final float moduleSize;

    public b_2(BitMatrix image, int startX, int startY, int width, int height, float moduleSize) {
        this.a = image;
        this.c = startX;
        this.d = startY;
        this.e = width;
        this.f = height;
        this.moduleSize = moduleSize;
    }

    /** Whether the three run lengths each lie within half a module of the module size. */
    public boolean a(int[] stateCount) {
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * A horizontal 1:1:1 run ending at column j of row i: confirmed in its column, it is returned once
     * seen twice, and kept as a candidate the first time.
     */
    public a_2 b(int i, int j, int[] stateCount) {
        int total = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = (j - stateCount[2]) - stateCount[1] / 2.0f;
        float centerI = crossCheckVertical(i, (int) centerJ, 2 * stateCount[1], total);
        if (Float.isNaN(centerI)) {
            return null;
        }
        float estimatedModuleSize = total / 3.0f;
        for (a_2 center : b) {
            if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                return center.combineEstimate(centerI, centerJ, estimatedModuleSize);
            }
        }
        // New candidates are only kept in b, whereas ZXing's AlignmentPatternFinder also passes
        // each one to its ResultPointCallback when it has one.
        b.add(new a_2(centerJ, centerI, estimatedModuleSize));
        return null;
    }

    /**
     * The vertical centre of the dark-light-dark run through (startI, centerJ), or NaN when none
     * fits.
     */
    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalTotal) {
        int maxI = a.getHeight();
        int[] counts = new int[3];
        int i = startI;
        while (i >= 0 && a.get(centerJ, i) && counts[1] <= maxCount) {
            counts[1]++;
            i--;
        }
        if (i < 0 || counts[1] > maxCount) {
            return Float.NaN;
        }
        while (i >= 0 && !a.get(centerJ, i) && counts[0] <= maxCount) {
            counts[0]++;
            i--;
        }
        if (counts[0] > maxCount) {
            return Float.NaN;
        }
        i = startI + 1;
        while (i < maxI && a.get(centerJ, i) && counts[1] <= maxCount) {
            counts[1]++;
            i++;
        }
        if (i == maxI || counts[1] > maxCount) {
            return Float.NaN;
        }
        while (i < maxI && !a.get(centerJ, i) && counts[2] <= maxCount) {
            counts[2]++;
            i++;
        }
        if (counts[2] > maxCount) {
            return Float.NaN;
        }
        int total = counts[0] + counts[1] + counts[2];
        if (5 * Math.abs(total - originalTotal) >= 2 * originalTotal) {
            return Float.NaN;
        }
        return a(counts) ? (i - counts[2]) - counts[1] / 2.0f : Float.NaN;
    }
}
