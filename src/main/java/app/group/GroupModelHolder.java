/*
 * Shares one GroupModel built with kind 0, so its handler runs on the main looper.
 */
package app.group;

public abstract class GroupModelHolder {
    public static final GroupModel model = new GroupModel(0);
}
