/*
 * Lazily makes one BridgeWebView on a MutableContextWrapper around the application context. create
 * swaps the wrapper's base to the caller's context and detaches the view from any old parent, so
 * the same instance can move between screens.
 */
package webview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;

import com.chat.base.jsbrigde.BridgeWebView;

/**
 * Keeps one shared web view, so a page survives moving between the full-screen activity and the
 * float window; {@link #prepare()} makes it ahead of time.
 */
public class WebViewFactory {
    private final Context appContext;
    private BridgeWebView webView;

    public WebViewFactory(Context appContext) {
        // Only the application context is kept, so the factory never holds an activity.
        this.appContext = appContext.getApplicationContext();
    }

    /** The shared web view, now working in the given context and taken out of any old parent. */
    public BridgeWebView create(Context context) {
        if (webView == null) {
            prepare();
        }
        ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        return webView;
    }

    /** Makes the shared web view if there is none yet. */
    public void prepare() {
        if (webView == null) {
            // Built on the application context. create later swaps in the screen's context.
            webView = new BridgeWebView(new MutableContextWrapper(appContext));
        }
    }

    /** The current shared web view, or null. */
    public BridgeWebView current() {
        return webView;
    }
}
