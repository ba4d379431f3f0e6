/*
 * Turns WebView callbacks into events on MessageSender.bus. Both page start and load progress post
 * update_web_progress, and a finished page posts its URL. A file request posts the chooser params
 * and keeps the callback in filePathCallback, where whoever handles the event can answer it.
 * JavaScript and DOM storage are switched on in the constructor, before any page loads.
 */
package com.chat.base.jsbrigde;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.floatwindow.FloatWindowHolder;
import app.floatwindow.ResizeFloatWebWindow;
import b9.FloatController;
import messaging.MessageSender;

/**
 * The web view the find pages are shown in: it reports load progress ("update_web_progress"),
 * finished pages ("find_page_finished") and file choosing ("find_page_upload_file") on the
 * message bus, and finished pages to the float window while it shows the page.
 */
public class BridgeWebView extends WebView {
    /** The page's pending file choice, answered once the user picked files. */
    public ValueCallback<Uri[]> filePathCallback;

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every load starts at 0, so listeners see progress climb from 0 through the
                // values that onProgressChanged posts.
                MessageSender.bus.post("update_web_progress", 0);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                MessageSender.bus.post("find_page_finished", url);
                FloatController controller = FloatWindowHolder.controller;
                // Forwards only when the controller's mode is 2 and its web window is a
                // ResizeFloatWebWindow. The instanceof check stops the cast from failing for any
                // other window type.
                if (controller.mode == 2 && controller.webWindow instanceof ResizeFloatWebWindow) {
                    ((ResizeFloatWebWindow) controller.webWindow).onPageFinished(view, url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                MessageSender.bus.post("update_web_progress", newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning true tells WebView that the app will answer the callback itself. A new
                // request replaces any callback kept earlier.
                filePathCallback = callback;
                MessageSender.bus.post("find_page_upload_file", params);
                return true;
            }
        });
    }
}
