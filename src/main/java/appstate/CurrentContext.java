/*
 * The holder is built once at class load, so AppContext.instance must already hold its context
 * before this class is first used.
 */
package appstate;

import core.AppContext;
import holders.ContextHolder;

/**
 * The context that screens opened from outside an activity start from (with a new task).
 */
public final class CurrentContext {
    public static final ContextHolder holder = new ContextHolder(AppContext.instance.getContext());

    private CurrentContext() {
    }
}
