/*
 * Sorts files newest first by last-modified time.
 */
package imageengine;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files; kind 14 puts the most recently changed first.
 */
public final class ModelLoader implements Comparator<Object> {
    public final int kind;

    public ModelLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Comparing second to first reverses the order: a file changed at 200 comes before one
        // changed at 100. Each argument is cast to File, whatever the kind.
        return Long.compare(((File) second).lastModified(), ((File) first).lastModified());
    }
}
