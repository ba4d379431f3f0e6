/*
 * Shares one GroupModel, created with kind 0, that all the friend screens send their requests
 * through.
 */
package app.friend;

import app.group.GroupModel;

/**
 * The model the friend screens send their requests through.
 */
public final class FriendModels {
    public static final GroupModel groupModel = new GroupModel(0);

    private FriendModels() {
    }
}
