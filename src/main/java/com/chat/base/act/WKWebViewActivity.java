/*
 * Shows a web page inside the app. getViewBinding builds a frame holding a full-size WebView.
 * WKBaseActivity calls initView after wkVBinding is set, and initView turns on JavaScript and
 * loads the "url" extra.
 */
package com.chat.base.act;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.chat.base.base.WKBaseActivity;

/**
 * Shows the web page given in the "url" extra.
 */
public class WKWebViewActivity extends WKBaseActivity<WKWebViewActivity.Binding> {

    @Override
    public Binding getViewBinding() {
        FrameLayout parentLayout = new FrameLayout(this);
        WebView webView = new WebView(this);
        // The web view fills the frame in both directions.
        parentLayout.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Binding(parentLayout, webView);
    }

    @Override
    public void initView() {
        WebView webView = wkVBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the page follows loading inside this WebView instead
        // of handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** The page's views: a frame holding the web view. */
    public static final class Binding implements ViewBinding {
        public final FrameLayout parentLayout;
        public final WebView webView;

        public Binding(FrameLayout parentLayout, WebView webView) {
            this.parentLayout = parentLayout;
            this.webView = webView;
        }

        @Override
        public View getRoot() {
            return parentLayout;
        }
    }
}
