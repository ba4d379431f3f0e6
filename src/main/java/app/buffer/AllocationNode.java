/*
 * The covered range is fixed at construction. The allocation and the next link start null and are
 * set later.
 */
package app.buffer;

import app.allocation.Allocation;

/**
 * One link of a chain of allocations covering [startPosition, endPosition) of a byte stream.
 */
public final class AllocationNode {
    public final long startPosition;
    public final long endPosition;
    public Allocation allocation;
    public AllocationNode next;

    public AllocationNode(long startPosition, int length) {
        this.startPosition = startPosition;
        // The end is exclusive: start 1000 with length 64 gives end 1064.
        this.endPosition = startPosition + length;
    }
}
