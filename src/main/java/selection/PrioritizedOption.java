/*
 * Holds an immutable priority and compares two options by it in ascending int order.
 */
package selection;

/**
 * An option ranked by its priority.
 */
public class PrioritizedOption {
    public final int priority;

    public PrioritizedOption(int priority) {
        this.priority = priority;
    }

    public int comparePriority(PrioritizedOption other) {
        // Integer.compare avoids the overflow of subtracting: priorities 1 and 3 give -1.
        return Integer.compare(priority, other.priority);
    }
}
