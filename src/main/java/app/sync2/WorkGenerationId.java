/*
 * An immutable pair of id and generation. It defines no equals or hashCode, so two instances
 * compare by reference.
 */
package app.sync2;

/**
 * A work item's id together with its generation.
 */
public class WorkGenerationId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
