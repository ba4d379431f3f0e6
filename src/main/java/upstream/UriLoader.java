package upstream;

import android.net.Uri;

import java.io.IOException;

/**
 * Turns the bytes loaded from a URI into an object, such as a parsed manifest.
 */
public interface UriLoader {
    Object parse(Uri uri, DataSource3 dataSource) throws IOException;
}
