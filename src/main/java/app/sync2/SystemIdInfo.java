/*
 * An immutable row linking a work spec id and generation to one system id.
 * SystemIdInfoInsertAdapter writes its three fields to the matching columns.
 */
package app.sync2;

/**
 * The system id (such as a job id) assigned to one generation of a work item.
 */
public class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }
}
