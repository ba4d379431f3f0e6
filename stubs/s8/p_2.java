// Stand-in for a shrinker-renamed ExoPlayer class: an unseekable seek map.
package s8;

/** A seek map that only knows the duration; a is -9223372036854775807 when it is unknown. */
public final class p_2 {
    public final long a;

    public p_2(long durationUs) {
        this.a = durationUs;
    }
}
