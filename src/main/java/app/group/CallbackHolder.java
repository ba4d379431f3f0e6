/*
 * Holds one shared GroupHolder, created once when the class loads.
 */
package app.group;

import group.GroupHolder;

public abstract class CallbackHolder {
    public static final GroupHolder callback = new GroupHolder();
}
