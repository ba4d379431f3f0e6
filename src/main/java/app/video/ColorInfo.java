/*
 * Immutable holder for a video's colour values, with one fixed public string key per field.
 */
package app.video;

import com.google.android.exoplayer2.f_2;

/**
 * The colour space, range and transfer of a video, with its HDR static metadata; -1 is unknown.
 */
public final class ColorInfo implements f_2 {
    public static final String KEY_COLOR_SPACE = "0";
    public static final String KEY_COLOR_RANGE = "1";
    public static final String KEY_COLOR_TRANSFER = "2";
    public static final String KEY_HDR_STATIC_INFO = "3";

    public final int colorSpace;
    public final byte[] hdrStaticInfo;
    public final int colorRange;
    public final int colorTransfer;

    public ColorInfo(int colorSpace, byte[] hdrStaticInfo, int colorRange, int colorTransfer) {
        this.colorSpace = colorSpace;
        // The array is stored as given, not copied, so the caller must not change it afterwards.
        this.hdrStaticInfo = hdrStaticInfo;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
    }
}
