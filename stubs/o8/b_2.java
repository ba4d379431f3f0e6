// Stand-in for a shrinker-renamed ExoPlayer class: Ac3Util.SyncFrameInfo.
package o8;

/** One AC-3 sync frame's header: mime type, sample rate, channels, size, samples and bitrate. */
public final class b_2 {
    public final String a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final int f;

    public b_2(String mimeType, int sampleRate, int channelCount, int frameSize, int sampleCount, int bitrate) {
        this.a = mimeType;
        this.b = sampleRate;
        this.c = channelCount;
        this.d = frameSize;
        this.e = sampleCount;
        this.f = bitrate;
    }
}
