/*
 * Lists what the presenter can tell the group detail screen: channel info has loaded, a field was
 * updated (type, value and an extra string), and a page of members has arrived.
 */
package app.group;

import java.util.List;

/**
 * The group detail screen as the presenter sees it.
 */
public interface GroupInfoView {
    void onChannelInfoLoaded();

    void onInfoUpdated(int type, String value, String extra);

    void onMembersLoaded(List members);
}
