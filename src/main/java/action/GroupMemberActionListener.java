/*
 * Keeps the screen object it was built with in a fixed public field.
 */
package action;

/**
 * Acts on the members of the group shown on a group-management screen.
 */
public class GroupMemberActionListener {
    public final Object activity;

    public GroupMemberActionListener(Object activity) {
        this.activity = activity;
    }
}
