/*
 * Cache-writer contract: encodeToFile returns a boolean outcome, and getEncodeStrategy returns a
 * Glide EncodeStrategy; both take the same options.
 */
package encoder;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

/**
 * Writes a loaded resource to a cache file, and says whether it writes the source or the
 * transformed data.
 */
public interface FileEncoder {
    boolean encodeToFile(Object resource, File file, EncodeOptions options);

    EncodeStrategy getEncodeStrategy(EncodeOptions options);
}
