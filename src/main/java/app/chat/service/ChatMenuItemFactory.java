package app.chat.service;

import android.app.Application;

import app.chat.model.HeaderEntry;
import app.chat.model.ResultRequest;
import app.endpoint.ToolbarItem;
import com.chat.uikit.R;
import messaging.ReadReceiptListener;

/**
 * Builds one menu or list entry per call, chosen by kind. Kind 0 gives the new-message notice
 * entry, 1 the new-friends header, 2 the groups header, and any other kind the toolbar camera
 * item. Each entry carries a ChatModuleAction with its own action code.
 */
public final class ChatMenuItemFactory implements ReadReceiptListener {


    public ChatMenuItemFactory(ChatModule module, int kind) {
        this.kind = kind;
        this.owner=module;
    }

    public final ChatModule owner;

    public final int kind;


    @Override
    public final Object invoke(final Object arg) {
        switch (kind) {
            case 0:
                return new ResultRequest(R.mipmap.icon_notice, owner.applicationRef.get().getString(R.string.new_msg_notice), new ChatModuleAction(owner,28));
            case 1:
                return new HeaderEntry("friend",R.mipmap.icon_new_friend, owner.applicationRef.get().getString(R.string.new_friends), new ChatModuleAction(owner,18));
            case 2:
                return new HeaderEntry("group",R.mipmap.icon_groups, owner.applicationRef.get().getString(R.string.groups), new ChatModuleAction(owner,20));
            default:
                return new ToolbarItem("wk_chat_toolbar_album", R.drawable.ic_chat_toolbar_camera, -1, null, new ChatModuleAction(owner,25));
        }

    }
}
