/*
 * A DataSource.Factory that wraps each HTTP source from the given factory in a
 * DecryptableHttpDataSource. kind is stored but not read.
 */
package app.source;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import app.media2.DecryptableHttpDataSource;

/**
 * Sources for remote media that decrypt encrypted files while they are read.
 */
public final class DataSourceProvider implements DataSource.Factory {
    public final DataSource.Factory httpFactory;
    public final int kind;

    public DataSourceProvider(DataSource.Factory httpFactory, int kind) {
        this.httpFactory = httpFactory;
        this.kind = kind;
    }

    @Override
    public DataSource createDataSource() {
        // Each call makes a new wrapped source. The cast requires httpFactory to create an
        // HttpDataSource, or it throws ClassCastException.
        return new DecryptableHttpDataSource((HttpDataSource) httpFactory.createDataSource());
    }
}
