/*
 * Makes the HTTP data sources used to read remote media. Each call builds a fresh
 * DefaultHttpDataSource factory, and kind decides only whether redirects may switch between http
 * and https.
 */
package app.net;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/**
 * HTTP reads of remote media; kind 6 follows redirects between http and https.
 */
public final class NetworkConfig implements DataSource.Factory {
    public final int kind;

    public NetworkConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public DataSource createDataSource() {
        // Only kind 6 allows cross-protocol redirects. With any other kind, a redirect from http
        // to https, or the other way, is not followed.
        return new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(kind == 6)
                .createDataSource();
    }
}
