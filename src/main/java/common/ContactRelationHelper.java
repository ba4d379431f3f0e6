/*
 * Looks up another user's stored channel of type 1 through the IM channel manager and reads
 * relationship facts from it. Following comes from channel.follow, and the reverse relations come
 * from flags in remoteExtraMap. Every query does a fresh lookup. A user with no stored channel
 * counts as not a friend, but not as having removed or blacklisted the logged-in user.
 */
package common;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

/**
 * Answers how the logged-in user stands with another user, from that user's stored channel.
 */
public final class ContactRelationHelper {
    private static final ContactRelationHelper instance = new ContactRelationHelper();

    public static ContactRelationHelper getInstance() {
        return instance;
    }

    private WKChannel channel(String uid) {
        return WKIM.getInstance().getChannelManager().getChannel(uid, (byte) 1);
    }

    private boolean flag(String uid, String key) {
        WKChannel channel = channel(uid);
        if (channel == null || channel.remoteExtraMap == null) {
            return false;
        }
        Object value = channel.remoteExtraMap.get(key);
        // A flag counts only when it is a Number equal to 1; a missing key, 0 or the string "1"
        // all give false.
        return value instanceof Number && ((Number) value).intValue() == 1;
    }

    /** The user is not among the friends (not followed). */
    public boolean isNotFriend(String uid) {
        WKChannel channel = channel(uid);
        return channel == null || channel.follow != 1;
    }

    /** The user has removed the logged-in user from their friends. */
    public boolean isFriendRemoved(String uid) {
        return flag(uid, "be_deleted");
    }

    /** The user has put the logged-in user on their blacklist. */
    public boolean isBlacklistedBy(String uid) {
        return flag(uid, "be_blacklist");
    }
}
