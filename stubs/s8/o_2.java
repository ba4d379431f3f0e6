// Stand-in for a shrinker-renamed ExoPlayer class: PositionHolder.
package s8;

/** A byte position an extractor asks to seek to. */
public final class o_2 {
    public long a;
}
