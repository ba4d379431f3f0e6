/*
 * Holds a web view and the name of a page function, and sends native results back by calling that
 * function.
 */
package web;

import android.webkit.WebView;
import com.alibaba.fastjson.JSON;

/**
 * Bridge from native code back to a web page: calls the JavaScript callback with data.
 */
public class WebBridge {
    public final WebView webView;
    public final String callback;

    public WebBridge(WebView webView, String callback) {
        this.webView = webView;
        this.callback = callback;
    }

    /** Calls the callback function of the page with data as JSON. */
    public void callBack(Object data) {
        // Posted so that evaluateJavascript runs on the view's UI thread. Callback "cb" with data
        // {a:1} runs cb({"a":1}); the null result callback drops the return value.
        webView.post(() -> webView.evaluateJavascript(callback + "(" + JSON.toJSONString(data) + ")", null));
    }
}
