// Stand-in for Glide's shrinker-renamed resource encoder: writes a resource to a file and tells how it
// is cached.
package l3;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;

import java.io.File;

public interface j_2 {
    boolean i(Object resource, File target, Options options);

    EncodeStrategy j(Options options);
}
