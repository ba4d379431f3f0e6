package extraction;

import extractor.ExtractorSink;

/**
 * Receives what an extractor finds: one track sink per track, the end of the track list and the
 * stream's seek points.
 */
public interface OutputSink extends ExtractorSink {
}
