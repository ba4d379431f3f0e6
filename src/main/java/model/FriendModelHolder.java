/*
 * Static field that points at FriendModel.INSTANCE, so callers share that object.
 */
package model;

import friend.FriendModel;

/**
 * Holds the one friend model.
 */
public final class FriendModelHolder {
    public static final FriendModel model = FriendModel.INSTANCE;

    private FriendModelHolder() {
    }
}
