/*
 * Tracks a fixed block length, a pool array with room for 100 returned allocations, and counts of
 * pooled and handed-out blocks.
 */
package app.allocation;

/**
 * Hands out fixed-size allocations and keeps returned ones for reuse.
 */
public final class BufferAllocator {
    public final int allocationLength;
    public Allocation[] availableAllocations = new Allocation[100];
    public int availableCount;
    public int allocatedCount;

    public BufferAllocator(int allocationLength) {
        this.allocationLength = allocationLength;
    }
}
