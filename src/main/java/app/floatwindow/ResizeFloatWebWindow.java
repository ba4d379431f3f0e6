/*
 * Runs a floating window that hosts a bridge WebView, with back, forward, close, minimize and
 * full-screen buttons. initWindow inflates the layout, binds the views, sizes the window from
 * zoomScale, installs a drag helper and click listeners, and sets pan-style soft input.
 * onPageFinished applies zoomScale as the page's initial scale and syncs the back and forward
 * buttons with the WebView history. onClick works through the shared controller in
 * FloatWindowHolder: it minimizes, closes, or moves to full screen by recording this window's
 * screen position and size, detaching the WebView, tearing this window down and starting
 * WebContainerActivity with that geometry. The WebView is never created here; it is placed in
 * webContainer from outside, so most uses check it for null.
 */
package app.floatwindow;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import a6.WindowDragHelper;

import b9.FloatController;

import com.chat.base.R;
import com.chat.base.config.PreferencesHelper;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.floating.fixed.WebContainerActivity;
import com.chat.base.jsbrigde.BridgeWebView;

import chat.media.MediaIconClickListener;

import z5.BaseFloatWindow;

import w4.RequestCallback;

//可调整大小的网页浮窗
public final class ResizeFloatWebWindow extends BaseFloatWindow implements View.OnClickListener {

    /**
     * Not assigned in this class; onDestroy removes it from webContainer only while it is still
     * that container's child.
     */
    public BridgeWebView webView;
    public ImageView backButton;
    public ImageView forwardButton;
    public ImageView closeButton;
    public ImageView minimizeButton;
    public ImageView largerButton;
    public ImageView smallerButton;
    public FrameLayout webContainer;
    public ProgressBar progressBar;

    //网页缩放大小
    public float zoomScale;
    //记录当前URL，用于检测变化
    public String currentUrl;
    //网页加载回调
    public RequestCallback pageCallback;

    public ResizeFloatWebWindow(Application app) {
        super(app);
    }

    //隐藏浮窗时调用
    //将WebView从浮窗容器中移除
    @Override
    public void onDestroy() {
        // A view can have only one parent, so the WebView is freed here for reuse elsewhere. The
        // parent check keeps a WebView that has already moved, for example into the activity, from
        // being pulled out of its new parent.
        super.onDestroy();
        // 清理window模式的WebView父视图
        if (webView != null && webView.getParent() == webContainer) {
            webContainer.removeView(webView);
        }
    }

    //窗口初始化方法
    @Override
    public void initWindow(Application app) {
        super.initWindow(app);

        Log.d("FixedFloatHelper", "ResizeFloatWebWindow initWindow: \u5f00\u59cb\u521d\u59cb\u5316");

        // 设置浮窗布局
        setLayout(R.layout.window_resize_shared_web);

        // 确保布局加载成功
        View rootView = getRootView();
        // On a failed layout it returns early, leaving every view field null and no listeners
        // attached.
        if (rootView == null) {
            Log.e("FixedFloatHelper", "ResizeFloatWebWindow: \u5e03\u5c40\u52a0\u8f7d\u5931\u8d25!");
            return;
        } else {
            Log.d("FixedFloatHelper", "ResizeFloatWebWindow: \u5e03\u5c40\u52a0\u8f7d\u6210\u529f");
        }

        // 隐藏默认的拖动提示
        View tvWindowDragTip = findView(R.id.tv_window_drag_tip);
        tvWindowDragTip.setVisibility(View.INVISIBLE);

        // 获取新的容器
        webContainer = (FrameLayout) findView(R.id.window_web_content);
        // A missing container is only logged and setup continues, so onDestroy's parent check then
        // compares against null.
        if (webContainer == null) {
            Log.e("FixedFloatHelper", "ResizeFloatWebWindow: \u627e\u4e0d\u5230web\u5bb9\u5668!");
        } else {
            Log.d("FixedFloatHelper", "ResizeFloatWebWindow: web\u5bb9\u5668\u627e\u5230\u6210\u529f");
        }
        backButton = (ImageView) findView(R.id.iv_window_web_back);
        forwardButton = (ImageView) findView(R.id.iv_window_web_forward);
        closeButton = (ImageView) findView(R.id.iv_window_web_close);
        minimizeButton = (ImageView) findView(R.id.iv_window_web_minimize);
        largerButton = (ImageView) findView(R.id.iv_window_web_lager); //初始化放大按钮
        smallerButton = (ImageView) findView(R.id.iv_window_web_smaller);
        progressBar = (ProgressBar) findView(R.id.progress);
        progressBar.setVisibility(View.GONE);

        Log.d("FixedFloatHelper", "ResizeFloatWebWindow: \u6240\u6709\u89c6\u56fe\u521d\u59cb\u5316\u5b8c\u6210");

        // 初始设置放大按钮为可用状态
        largerButton.setEnabled(true);
        // Larger starts enabled at full opacity and smaller disabled at alpha 0.3, the same
        // 1.0/0.3 convention onPageFinished uses for back and forward.
        largerButton.setAlpha(1.0f);
        smallerButton.setEnabled(false);
        // setWindowSize below reads zoomScale for both width and height, and onWindowShow applies
        // it again. The field is 0 until assigned; WebContainerClickListener sets 0.6 right after
        // construction.
        smallerButton.setAlpha(0.3f);

        // 按缩放大小设置窗口尺寸
        setWindowSize(zoomScale, zoomScale);

        // 设置拖动
        WindowDragHelper dragHelper = new WindowDragHelper();
        setDragHelper(dragHelper);

        // 为 android.R.id.icon 添加点击事件
        View iconView = findView(android.R.id.icon);
        if (iconView != null) {
            // Flag 16 is set only when the layout contains the icon view.
            setFlag(16);

            // 使图标可点击
            iconView.setClickable(true);

            // 为图标添加点击事件
            iconView.setOnClickListener(new MediaIconClickListener(this,this));
        }

        hostWindow = this;

        // 为按钮添加点击事件
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        minimizeButton.setOnClickListener(this);
        largerButton.setOnClickListener(this); // largerIv设置点击事件 smaller 大小调节
        smallerButton.setOnClickListener(this);

        // 设置软键盘模式
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;

        // Pan mode plus flag 8, followed by updateLayout, is the same sequence restoreFocus
        // repeats each time focus is restored.
        setFlag(8);

        // 更新布局参数
        updateLayout();

        Log.d("FixedFloatHelper", "ResizeFloatWebWindow initWindow: \u521d\u59cb\u5316\u5b8c\u6210");
    }

    //显示浮窗
    @Override
    public void show() {
        Log.d("FixedFloatHelper", "ResizeFloatWebWindow show: \u5f00\u59cb\u663e\u793a");
        // The base show runs first, so focus is requested on a window that is already displayed.
        super.show();
        Log.d("FixedFloatHelper", "ResizeFloatWebWindow show: \u663e\u793a\u8c03\u7528\u5b8c\u6210");

        // 确保网页能滚动/获取焦点
        restoreFocus();
    }

    //网页加载完成时调用
    public void onPageFinished(WebView view, String url) {
        // url must be non-null, because equals is called on it.
        if (!url.equals(currentUrl)) {
            currentUrl = url;
        }

        // 设置初始缩放
        float currentZoomSize = zoomScale;
        // The cast truncates, so zoomScale 0.6 gives 60 percent and 0.666 gives 66.
        int zoomPercent = (int) (currentZoomSize * 100);
        Log.d("FixedFloatHelper", "onPageFinished: \u7f29\u653e\u5927\u5c0f\uff1a" + zoomPercent);
        view.setInitialScale(zoomPercent);
        Log.d("FixedFloatHelper", "onPageFinished: \u5f53\u524d\u7f51\u9875\u5730\u5740\uff1a------\u300b" + url);

        // 更新导航按钮状态
        boolean canGoBack = webView != null && webView.canGoBack();
        backButton.setEnabled(canGoBack);
        backButton.setAlpha(canGoBack ? 1.0f : 0.3f);
        Log.d("FixedFloatHelper", "onPageFinished: canGoBack=" + canGoBack);

        boolean canGoForward = webView != null && webView.canGoForward();
        forwardButton.setEnabled(canGoForward);
        forwardButton.setAlpha(canGoForward ? 1.0f : 0.3f);
        Log.d("FixedFloatHelper", "onPageFinished: canGoForward=" + canGoForward);
    }

    //当浮窗显示时调用
    public void onWindowShow() {
        Log.d("FixedFloatHelper", "ResizeFloatWebWindow onWindowShow: \u6d6e\u7a97\u5df2\u663e\u793a\u56de\u8c03");
        // 重新设置窗口尺寸，确保尺寸正确
        float currentZoomSize = zoomScale;
        Log.d("FixedFloatHelper", "\u91cd\u65b0\u8bbe\u7f6e\u7a97\u53e3\u5c3a\u5bf8\u4e3a: " + currentZoomSize);
        setWindowSize(currentZoomSize, currentZoomSize);

        // 强制更新布局
        refreshLayout();

        // 检查内容实际尺寸
        View rootView = getRootView();
        // These sizes are only logged, and they read 0 if the root view has not been laid out yet.
        if (rootView != null) {
            int width = rootView.getWidth();
            int height = rootView.getHeight();
            Log.d("FixedFloatHelper", "onWindowShow\u540e\u5185\u5bb9\u89c6\u56fe\u5c3a\u5bf8: " + width + "x" + height);
        }

        // 确保网页能滚动/获取焦点
        if (webView != null) {
            restoreFocus();
        }
    }

    // 点击事件处理
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Back and forward act only when the history allows, which matches the enabled state that
        // onPageFinished sets.
        if (vId == R.id.iv_window_web_back) { // 返回按钮
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        } else if (vId == R.id.iv_window_web_forward) { // 前进按钮
            if (webView != null && webView.canGoForward()) {
                webView.goForward();
            }
        } else if (vId == R.id.iv_window_web_minimize) { // 最小化按钮
            // Minimize acts only when a page callback exists; windows created by
            // WebContainerClickListener always get one. The auto-recover preference is written
            // between prepareMinimize and finishMinimize.
            if (pageCallback != null) {
                //隐藏浮窗，保持控制器状态
                FloatController controller = FloatWindowHolder.controller;
                controller.prepareMinimize();
                //标记需要恢复（用于网页浮窗返回时自动恢复）
                PreferencesHelper.getInstance().putBoolean(MediaUrlHelper.getKeyPrefix() + "_float_window_auto_recover",true);
                //最小化完成
                controller.finishMinimize();
            }
        } else if (vId == R.id.iv_window_web_close) { // 关闭按钮
            // The WebView is detached from this container before the controller closes the window.
            onDestroy();
            //关闭浮窗
            FloatController controller = FloatWindowHolder.controller;
            controller.closeWindow();
        } else if (vId == R.id.iv_window_web_smaller) { // 缩小按钮
        } else if (vId == R.id.iv_window_web_lager) { // 全屏按钮
            FloatController controller = FloatWindowHolder.controller;
            Log.d("FixedFloatHelper", "largerIv\u70b9\u51fb: \u5207\u6362\u5230\u5168\u5c4fActivity");

            // It returns before any state changes when the controller has no WebView.
            if (controller.webView == null) {
                Log.e("FixedFloatHelper", "largerIv\u70b9\u51fb: webView\u4e3anull");
                return;
            }

            // 获取当前浮窗位置和尺寸
            View rootView = ((ResizeFloatWebWindow) controller.webWindow).getRootView();
            // The cast assumes controller.webWindow is a ResizeFloatWebWindow, and it may be a
            // different instance from this one. The position falls back to (0,0) when there is no
            // root view.
            int[] position = new int[2];
            if (rootView != null) {
                rootView.getLocationOnScreen(position);
            } else {
                position[0] = 0;
                position[1] = 0;
            }

            // 获取浮窗尺寸
            View windowView = ((ResizeFloatWebWindow) controller.webWindow).getRootView();
            // The size falls back to 600x400 when the root view is missing; otherwise it is the
            // laid-out size, which is 0 before layout.
            int width = windowView != null ? windowView.getWidth() : 600;
            int height = windowView != null ? windowView.getHeight() : 400;

            Log.d("FixedFloatHelper", "\u6d6e\u7a97\u4f4d\u7f6e: (" + position[0] + "," + position[1] + "), \u5c3a\u5bf8: " + width + "x" + height);

            // 获取Context和当前URL
            Context context = controller.webView.getContext();
            // The URL and context are read before detachWebView and before the window is torn
            // down.
            String currentUrl = controller.webView.getUrl();
            Log.d("FixedFloatHelper", "largerIv\u70b9\u51fb: \u5f53\u524d\u9875\u9762URL = " + controller.webView.getUrl());

            // 切换到全屏模式
            Log.d("FixedFloatHelper", "showFullScreenFromWindow: \u4ece\u6d6e\u7a97\u5207\u6362\u5230\u5168\u5c4f");
            // Mode 1 is set before detaching, the same value FloatIconWindow sets before opening
            // the full-screen activity.
            controller.mode = 1;

            // 移除WebView从浮窗模式的父视图
            controller.detachWebView();

            // 隐藏浮窗
            if (controller.webWindow != null) {
                // Tears down the controller's window, not necessarily this instance, removing the
                // WebView from its container.
                Log.d("FixedFloatHelper", "showFullScreenFromWindow: \u9690\u85cf\u6d6e\u7a97");
                ((ResizeFloatWebWindow) controller.webWindow).onDestroy();
            }

            // 启动WebContainerActivity
            Log.d("FixedFloatHelper", "showFullScreenFromWindow: \u542f\u52a8WebContainerActivity");
            Intent activityIntent = new Intent(context, WebContainerActivity.class);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The activity receives a from_window marker plus the captured x, y, width and height.
            // The url extra is added only when the URL is neither null nor empty.
            activityIntent.putExtra("from_window", true);
            activityIntent.putExtra("window_x", position[0]);
            activityIntent.putExtra("window_y", position[1]);
            activityIntent.putExtra("window_width", width);
            activityIntent.putExtra("window_height", height);
            if (!TextUtils.isEmpty(currentUrl)) {
                activityIntent.putExtra("url", currentUrl);
            }
            // After the activity starts, the need-recover flag is cleared and the state is updated
            // with false, as FloatIconWindow does after a manual tap.
            context.startActivity(activityIntent);

            // 清理自动恢复标志，用户手动切换，不需要自动恢复
            PreferencesHelper.getInstance().putBoolean(MediaUrlHelper.getKeyPrefix() + "_float_window_need_recover",false);

            // 更新状态 - 用户手动切换到全屏，自动恢复标志被清除
            controller.updateState( false);
        }
    }

    /**
     * Does nothing when there is no WebView. Otherwise it makes the WebView focusable, including
     * in touch mode, requests focus, then reapplies pan mode and flag 8 and pushes the layout.
     */
    public void restoreFocus() {
        if (webView != null) {
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);
            webView.requestFocus();

            // 重新设置向上推动
            layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
            setFlag(8);
            updateLayout();
        }
    }

}
