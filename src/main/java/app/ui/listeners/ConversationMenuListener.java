/*
 * Handles taps on the swipe menu buttons of the conversation list. It closes the menu, takes the
 * conversation at the tapped row and acts by button index: 2 opens a delete confirmation dialog
 * whose callback is a MultiCallback of kind 6 holding this listener and the conversation, 0 flips
 * pinning through ChatFragment.updateTop, and 1 flips mute through the group model for channel
 * type 2 or the friend model otherwise. Any other index does nothing.
 */
package app.ui.listeners;

import androidx.fragment.app.FragmentActivity;

import app.callback.MultiCallback;
import app.captcha.ContactSelectItem;
import app.captcha.PopupMenuHelper;
import app.common.ActionCallback;
import model.FriendModelHolder;
import app.group.GroupModelHolder;
import com.chat.uikit.R;
import com.chat.uikit.enity.ChatConversationMsg;
import com.chat.uikit.fragment.ChatFragment;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

/**
 * 会话列表滑动菜单监听（置顶 / 静音 / 删除）。
 */
public final class ConversationMenuListener implements OnItemMenuClickListener {

    public final ChatFragment chatFragment;

    public ConversationMenuListener(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void onItemClick(SwipeMenuBridge bridge, int childViewHolderPosition) {
        // Closed first, so the menu shuts even when the row has no conversation.
        bridge.closeMenu();
        ChatFragment fragment = chatFragment;
        WKUIConversationMsg uiConversationMsg = fragment.adapter.getData().get(childViewHolderPosition).uiConversationMsg;
        if (uiConversationMsg == null) {
            return;
        }
        int menuIndex = bridge.getPosition();
        if (menuIndex == 2) {
            ContactSelectItem helper = PopupMenuHelper.instance;
            FragmentActivity activity = fragment.getActivity();
            String title = fragment.getString(R.string.delete_chat);
            String content = fragment.getString(R.string.delete_conver_msg_tips);
            String cancel = fragment.getString(R.string.cancel);
            String ok = fragment.getString(R.string.base_delete);
            androidx.core.content.ContextCompat.getColor(fragment.requireActivity(), R.color.red);
            // The dialog is shown, but deletion happens only if its callback is run.
            ContactSelectItem.showDialog(activity, title, content, true, cancel, ok, new MultiCallback(6, this, uiConversationMsg));
        } else if (menuIndex == 0) {
            // A channel with top 1 counts as pinned, so 0 is sent; a missing channel counts as not
            // pinned, so 1 is sent.
            boolean isStick = false;
            if (uiConversationMsg.getWkChannel() != null) {
                isStick = uiConversationMsg.getWkChannel().top == 1;
            }
            ChatFragment.updateTop(fragment, uiConversationMsg.channelID, uiConversationMsg.channelType, isStick ? 0 : 1);
        } else if (menuIndex == 1) {
            boolean isDisturb = false;
            if (uiConversationMsg.getWkChannel() != null) {
                isDisturb = uiConversationMsg.getWkChannel().mute == 1;
            }
            // Mute uses the same flip rule as pinning, with the "mute" key and ActionCallback
            // kinds 11 and 12.
            if (uiConversationMsg.channelType == 2) {
                GroupModelHolder.model.updateGroupSetting(uiConversationMsg.channelID, "mute", isDisturb ? 0 : 1, new ActionCallback(11));
            } else {
                FriendModelHolder.model.updateUserSetting(uiConversationMsg.channelID, "mute", isDisturb ? 0 : 1, new ActionCallback(12));
            }
        }
    }
}
