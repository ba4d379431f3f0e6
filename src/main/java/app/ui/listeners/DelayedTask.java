/*
 * Timer task whose run() depends on kind: 0 treats target as a ChatFragment and asks MessageSender
 * for "show_disconnect_screen" with its context; any other kind treats target as a TimedHandler
 * and calls onTimeout().
 */
package app.ui.listeners;

import messaging.MessageSender;
import app.task.TimedHandler;
import com.chat.uikit.fragment.ChatFragment;

import java.util.TimerTask;

/**
 * 定时任务：kind 为 0 时显示断线提示，其余交给目标处理。
 */
public final class DelayedTask extends TimerTask {

    public final int kind;
    public final Object target;

    public DelayedTask(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // A target of the wrong type throws ClassCastException on the timer's own thread.
                ChatFragment chatFragment = (ChatFragment) target;
                MessageSender.instance.invoke(chatFragment.getContext(), "show_disconnect_screen");
                return;
            default:
                TimedHandler handler = (TimedHandler) target;
                handler.onTimeout();
                return;
        }
    }
}
