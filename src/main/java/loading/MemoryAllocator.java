package loading;

/**
 * Hands out the memory that loaded samples are kept in.
 */
public interface MemoryAllocator {
}
