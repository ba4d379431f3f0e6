// Stand-in for ExoPlayer's TimestampAdjuster, renamed by the shrinker.
package na;

public class y {
    public long firstSampleTimestampUs;
}
