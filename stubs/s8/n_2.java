// Stand-in for a shrinker-renamed ExoPlayer interface: ExtractorOutput.
package s8;

/** Receives the tracks and seek map an extractor finds. */
public interface n_2 {
    /** Returns the output for the track with this id and track type. */
    x_2 X(int id, int type);

    /** No more tracks will be added. */
    void L();

    void x(p_2 seekMap);
}
