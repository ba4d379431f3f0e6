package group;

/**
 * Process-wide holder shared by the group screens; it carries no state of its own yet.
 */
public final class GroupHolder {
}
