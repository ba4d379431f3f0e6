/*
 * Wraps a TCP node race as a Callable so it can be submitted to an executor; call runs
 * raceTcpNodes on the manager's racing pool with the stored node list.
 */
package app.routing;

import java.util.List;
import java.util.concurrent.Callable;

public final class RaceTcpNodesTask implements Callable {
    public final ServerIdManager manager;
    public final List nodeUrls;

    public RaceTcpNodesTask(ServerIdManager manager, List nodeUrls) {
        this.manager = manager;
        this.nodeUrls = nodeUrls;
    }

    @Override
    public final Object call() {
        return ServerIdManager.raceTcpNodes(this.manager.racingExecutor, this.nodeUrls);
    }
}
