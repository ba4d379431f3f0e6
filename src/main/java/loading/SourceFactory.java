/*
 * Makes a new data source for each stream.
 */
package loading;

import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Makes a new data source for each stream.
 */
public interface SourceFactory {
    DataSource createSource();
}
