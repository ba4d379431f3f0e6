/*
 * Bookkeeping only: two lists split pooled handlers by state, alongside a counter and a flag.
 * Nothing here moves handlers between the lists.
 */
package utils;

import java.util.ArrayList;

/**
 * Handlers on background threads: the idle ones, the ones in use, their count and whether the
 * cleanup of long-idle ones is scheduled.
 */
public final class HandlerPool {
    public final ArrayList<PooledHandler> idleHandlers = new ArrayList<>();
    public final ArrayList<PooledHandler> activeHandlers = new ArrayList<>();
    public int count;
    public boolean cleanupScheduled;
}
