/*
 * Listener with two callbacks: one for a new search key, one with the uid of a toggled member.
 */
package search;

/**
 * Told when the member search key changes or a member is toggled.
 */
public interface MemberSearchListener {
    void onSearchKeyChanged(String key);

    void onMemberToggled(String uid);
}
