// Stand-in for a shrinker-renamed ExoPlayer interface: ExtractorInput.
package s8;

/** The bytes an extractor reads. */
public interface m_2 {
}
