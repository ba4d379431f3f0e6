/*
 * Holds one WebViewFactory built when the class loads, so AppContext.instance must already have
 * its context by then.
 */
package floatwindow;

import core.AppContext;
import webview.WebViewFactory;

/**
 * Shared state of the floating web page: the factory of its web view.
 */
public final class FloatWindowManager {
    public static final WebViewFactory webViewFactory = new WebViewFactory(AppContext.instance.getContext());

    private FloatWindowManager() {
    }
}
