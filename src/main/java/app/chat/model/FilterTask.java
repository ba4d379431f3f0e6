/*
 * BaseTask that carries one MapFilter, fixed when it is constructed.
 */
package app.chat.model;

import task.BaseTask;

public final class FilterTask extends BaseTask {
    public final MapFilter filter;
    public FilterTask(MapFilter whereFilter) { this.filter = whereFilter; }
}
