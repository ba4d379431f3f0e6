/*
 * Plain holder of the chat screen's panel views and adapters; only the activity is fixed at
 * construction, and every other field starts null until whoever builds the panel assigns it.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.e;
import com.chat.uikit.chat.ChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The chat screen's input panel: the input and tool bars, the emoji/sticker panel, the message
 * list adapter, and the bar shown while messages are multi-selected.
 */
public class ChatPanelHolder {
    /**
     * Final, so the holder belongs to one ChatActivity for its whole life.
     */
    public final ChatActivity activity;
    public e adapter;
    public e stickerAdapter;
    public PanelBinding panelBinding;
    public ImageView emojiButton;
    public View inputView;
    public View toolView;
    public View multiSelectView;
    /** Run when a multi-select action is finished. */
    public Function0<Unit> onDone;

    public ChatPanelHolder(ChatActivity activity) {
        this.activity = activity;
    }

    /** The panel's views. */
    public static class PanelBinding {
        public View panelSwitchLayout;
    }
}
