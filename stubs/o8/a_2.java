// Stand-in for a shrinker-renamed ExoPlayer class: Ac3Util and Ac4Util, handing on to the served ones.
package o8;

import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.audio.Ac4Util;

/** Parses AC-3 and AC-4 sync frame headers. */
public final class a_2 {
    private a_2() {}

    /** AC-3 frame size in bytes for a sample rate code and frame size code, or -1. */
    public static int d(int fscod, int frmsizecod) {
        byte[] header = new byte[6];
        header[4] = (byte) ((fscod << 6) | frmsizecod);
        return Ac3Util.parseAc3SyncframeSize(header);
    }

    public static b_2 i(ba.f_2 data) {
        Ac3Util.SyncFrameInfo info = Ac3Util.parseAc3SyncframeInfo(data.bits);
        return new b_2(info.mimeType, info.sampleRate, info.channelCount, info.frameSize, info.sampleCount, info.bitrate);
    }

    public static com.google.android.exoplayer2.l_2 j(ba.f_2 data) {
        Ac4Util.SyncFrameInfo info = Ac4Util.parseAc4SyncframeInfo(data.bits);
        return new com.google.android.exoplayer2.l_2(info.sampleRate, info.frameSize, info.sampleCount);
    }
}
