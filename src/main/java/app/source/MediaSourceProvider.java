/*
 * Adapter that forwards every MediaSource.Factory call to one DefaultMediaSourceFactory. It exists
 * so the player gets a factory built from the given data source and extractors.
 */
package app.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * Builds the player's media from the given sources and extractors.
 */
public final class MediaSourceProvider implements MediaSource.Factory {
    public final DefaultMediaSourceFactory factory;

    public MediaSourceProvider(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        // Built once, so DRM and error-policy settings set later apply to every media source made
        // afterwards.
        factory = new DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory);
    }

    @Override
    public MediaSource.Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
        // Returns this wrapper rather than the inner factory's return value, so chained calls stay
        // on the wrapper.
        factory.setDrmSessionManagerProvider(provider);
        return this;
    }

    @Override
    public MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
        factory.setLoadErrorHandlingPolicy(policy);
        return this;
    }

    @Override
    public int[] getSupportedTypes() {
        // Reports whatever types the inner factory supports.
        return factory.getSupportedTypes();
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        // Each call creates a new source from the item, using the settings in place at that
        // moment.
        return factory.createMediaSource(mediaItem);
    }
}
