/*
 * Reacts to the soft keyboard showing or hiding in the chat screen. When the keyboard is shown
 * with a positive height, the height is stored through MediaUrlHelper. When it hides, the emoji
 * button icon is reset, but only if the panel holder exists and PanelSwitchLayout.m returns true
 * for the layout's k field.
 */
package app.chat.listeners;

import com.chat.base.config.MediaUrlHelper;
import com.chat.uikit.R;
import com.chat.uikit.chat.ChatActivity;
import com.effective.android.panel.view.PanelSwitchLayout;

import panel.KeyboardStateListener;

/**
 * 键盘区域状态变化监听器 <p>
 * 键盘弹出时保存键盘高度，收起时恢复表情按钮图标 <p>
 *
 */
public final class ChatPanelListener implements KeyboardStateListener {

    public final ChatActivity activity;

    public ChatPanelListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardStateChanged(int keyboardHeight, boolean visible) {
        ChatActivity owner = this.activity;
        if (visible) {
            // A zero height is ignored, so an earlier stored height is kept.
            if (keyboardHeight > 0) {
                MediaUrlHelper.setKeyboardHeight(keyboardHeight);
            }
        } else {
            final ChatPanelHolder window = owner.panelHolder;
            // panelHolder can be null, in which case hiding does nothing.
            if (window != null) {
                PanelSwitchLayout panelSwitchLayout = (PanelSwitchLayout) window.panelBinding.panelSwitchLayout;
                if (PanelSwitchLayout.m(panelSwitchLayout.k)) {
                    window.emojiButton.setImageResource(R.mipmap.icon_chat_input_emoji);
                }
            }
        }
    }
}
