/*
 * Row holder with an untyped listener field, which is null when absent.
 */
package group;

/**
 * A group-management row holding the listener that acts on the group's members, if any.
 */
public class GroupManageHolder {
    public Object listener;
}
