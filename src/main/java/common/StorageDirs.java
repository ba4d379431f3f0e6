/*
 * Single shared configuration of where picked media is written.
 */
package common;

import java.io.File;

import core.AppContext;

/**
 * Where picked-media files are written: the base directory, the folder name under it and the
 * folder's full path once it was made ("" before).
 */
public final class StorageDirs {
    public static final StorageDirs config = new StorageDirs();

    /**
     * Read when the class is first loaded, so AppContext.init must have run by then; otherwise
     * getContext is null and this throws.
     */
    public File baseDir = AppContext.instance.getContext().getCacheDir();
    public String path = "";
    public String folderName = "media";

    private StorageDirs() {
    }
}
