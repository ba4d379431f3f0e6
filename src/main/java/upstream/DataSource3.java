package upstream;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.InputStream;

/**
 * The bytes of one media data source, read as a stream.
 */
public class DataSource3 extends InputStream {
    private final DataSourceInputStream input;

    public DataSource3(DataSource dataSource, DataSpec dataSpec) {
        this.input = new DataSourceInputStream(dataSource, dataSpec);
    }

    @Override
    public int read() throws IOException {
        return input.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return input.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        input.close();
    }
}
