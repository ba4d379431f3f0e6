/*
 * Abstracts codec enumeration by index, along with whether secure decoders are listed explicitly,
 * and checks of whether a codec supports or requires a feature.
 */
package codec;

import android.media.MediaCodecInfo;

/**
 * The device's media codecs and their features, behind one interface for all API levels.
 */
public interface CodecListCompat {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean secureDecodersExplicit();

    boolean isFeatureSupported(String name, String mime, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFeatureRequired(String name, MediaCodecInfo.CodecCapabilities capabilities);
}
