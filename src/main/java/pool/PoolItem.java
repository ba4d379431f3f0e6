package pool;

/**
 * An object handed out by an ItemPool.
 */
public interface PoolItem {
}
