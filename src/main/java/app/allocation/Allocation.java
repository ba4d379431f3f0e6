/*
 * Both fields are final. The block's length is not stored here; the allocator holds it.
 */
package app.allocation;

/**
 * A block of memory handed out by a BufferAllocator: the array and where the block starts in it.
 */
public final class Allocation {
    public final byte[] data;
    public final int offset;

    public Allocation(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }
}
