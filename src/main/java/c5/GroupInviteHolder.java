/*
 * Immutable wrapper; the invitation is untyped, so users must cast it.
 */
package c5;

/**
 * Holds the group invitation a confirm button acts on.
 */
public final class GroupInviteHolder {
    public final Object inviteInfo;

    public GroupInviteHolder(Object inviteInfo) {
        this.inviteInfo = inviteInfo;
    }
}
