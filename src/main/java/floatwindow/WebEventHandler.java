/*
 * MessageBus receiver for WebContainerActivity: the kind, fixed at construction, decides whether
 * an event carries load progress or signals a finished page whose history buttons need refreshing;
 * while no web view exists, the refresh is skipped.
 */
package floatwindow;

import android.view.View;

import com.chat.base.floating.fixed.WebContainerActivity;

import eventbus.MessageBus;

/**
 * Events of the full-screen find page: kind 0 shows the load progress, kind 1 updates the back
 * and forward buttons once a page has loaded.
 */
public final class WebEventHandler implements MessageBus.Receiver {
    public final WebContainerActivity activity;
    public final int kind;

    public WebEventHandler(WebContainerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object data) {
        if (kind == 0) {
            // Kind 0 needs an Integer payload; any other type fails this cast.
            int progress = (Integer) data;
            activity.wkVBinding.progress.setProgress(progress);
            // Example: 45 shows the bar at 45, and 100 hides it.
            activity.wkVBinding.progress.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        } else if (activity.webView != null) {
            // Alpha 1.0 marks an available direction and 0.3 a dimmed one.
            activity.wkVBinding.ivWindowWebBack.setAlpha(activity.webView.canGoBack() ? 1.0f : 0.3f);
            activity.wkVBinding.ivWindowWebForward.setAlpha(activity.webView.canGoForward() ? 1.0f : 0.3f);
        }
    }
}
