package common;

import java.io.File;

import core.AppContext;

/**
 * Where picked-media files are written: b is the base directory, d the folder name under it and
 * c the folder's full path once it was made ("" before).
 */
public final class StorageDirs {
    public static final StorageDirs config = new StorageDirs();

    public Object b = AppContext.instance.getContext().getCacheDir();
    public Object c = "";
    public Object d = "media";

    private StorageDirs() {
    }
}
