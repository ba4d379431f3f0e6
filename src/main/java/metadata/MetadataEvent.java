/*
 * Wraps one ExoPlayer Metadata object in a final field set at construction.
 */
package metadata;

import com.google.android.exoplayer2.metadata.Metadata;

/**
 * Timed metadata read from the played media.
 */
public final class MetadataEvent {
    public final Metadata metadata;

    public MetadataEvent(Metadata metadata) {
        this.metadata = metadata;
    }
}
