// Stand-in for Glide's shrinker-renamed resource encoder: writes a resource to a file and tells how it
// is cached.
package l3;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

public interface j_2 {
    boolean i(Object resource, File target, h_2 options);

    EncodeStrategy j(h_2 options);
}
