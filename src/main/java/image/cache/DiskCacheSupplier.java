/*
 * Lazily creates one value and keeps it in the volatile cache field, using double-checked locking
 * on this instance. Both accessors share that field, so whichever runs first fills it and the
 * other returns the same object. get() casts the provider to ValueSupplier and stores its non-null
 * result. getDiskCache() casts the provider to DurationFormatter, builds a cache folder under the
 * target's cache directory, and stores a disk cache for it, or a StickerStore when no folder is
 * usable. The provider must therefore be of the type expected by whichever accessor is called
 * first.
 */
package image.cache;

import java.io.File;

import com.bumptech.glide.util.Preconditions;

import androidx.emoji2.text.o_2;

import app.image.CompressCallback;
import app.image.DurationFormatter;

import sticker.StickerStore;

public final class DiskCacheSupplier implements ValueSupplier {

    /////////////////////////////////////////////////////////////////////
    //  CORE
    ////////////////////////////////////////////////////////////////////

    /**
     * The reference to the provider.
     */
    public final Object provider;

    /**
     * The reference to the cache.
     */
    public volatile Object cache;

    /////////////////////////////////////////////////////////////////////
    //  CONSTRUCTORS
    ////////////////////////////////////////////////////////////////////

    /**
     * Initialize with a provider.
     *
     * @param factory The provider to use.
     */
    public DiskCacheSupplier(final Object factory)
    {
        super();

        // The reference to the provider.
        this.provider = factory;
    }

    /////////////////////////////////////////////////////////////////////
    //  SUPPLIER
    ////////////////////////////////////////////////////////////////////

    @Override
    public Object get()
    {
        // Make thread safe.
        if (this.cache==null)
        {
            // Synchronize.
            synchronized (this)
            {
                // Retest
                if (this.cache==null)
                {
                    // Bind.
                    final ValueSupplier supplier = (ValueSupplier) this.provider;

                    // Save.
                    final Object value = supplier.get();
                    // A null from the provider throws here, so cache stays null and the next call
                    // asks the provider again.
                    Preconditions.checkNotNull(value,"Argument must not be null");
                    cache = value;
                }
            }
        }

        // Read after the lock is released; the volatile field makes a value stored by another
        // thread visible here.
        return this.cache;
    }


    public CompressCallback getDiskCache() {

        File cacheFolder = null;
        com.dianping.logan.b_2 diskCache = null;

        // Unlocked first check: once cache is set, calls skip synchronization and return at the
        // bottom.
        if (this.cache==null) {
            // Synchronize.
            synchronized (this) {
                StickerStore fallback;
                // Rechecked under the lock because another thread may have filled cache while this
                // one waited.
                if (this.cache == null) {
                    DurationFormatter formatter = (DurationFormatter) this.provider;

                    File root = ((o_2) formatter.getTarget()).a.getCacheDir();


                    // Without a cache directory no folder is built, which leads to the fallback
                    // below.
                    if (root == null) {
                        cacheFolder = null;
                    } else {
                        cacheFolder = new File(root, "image_manager_disk_cache");
                    }


                    // The folder is usable if it already is a directory or mkdirs creates it; a
                    // plain file with that name, or a failed mkdirs, leaves diskCache null.
                    if (cacheFolder != null && (cacheFolder.isDirectory() || cacheFolder.mkdirs())) {
                        diskCache = new com.dianping.logan.b_2(cacheFolder);
                    } else {
                        diskCache = null;
                    }

                    this.cache = diskCache;
                }

                // Fall back when no disk cache folder is usable.
                if (this.cache == null) {
                    fallback = new StickerStore(18);
                    // Storing the fallback means later calls return it rather than retrying the
                    // folder.
                    this.cache = fallback;
                    return (CompressCallback) fallback;
                }
                return (CompressCallback) this.cache;
            }

        }
        // The cast fails if get() stored a value of another type first.
        return (CompressCallback) this.cache;

    }

}
