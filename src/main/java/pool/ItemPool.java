/*
 * Index-based pool interface with lookup, release, entry listing and removal.
 */
package pool;

import java.util.List;

/**
 * Hands out reusable items by index and takes them back.
 */
public interface ItemPool {
    PoolItem getItem(int index);

    void releaseItem(PoolItem item);

    List<?> getEntries();

    void remove(int index);
}
