/*
 * Extractor output contract: openTrack once per track id and type, then finishTracks once all
 * tracks are open.
 */
package extractor;

/**
 * Where an extractor puts what it reads: one sink per track, then the end of the track list, and
 * the stream's seek points.
 */
public interface ExtractorSink {
    TrackSink openTrack(int id, int type);

    void finishTracks();

    void setSeekPoints(SeekPoints seekPoints);
}
