/*
 * Shows a web page in a transparent activity that takes its WebView from the shared
 * FloatWindowManager factory instead of building one. onCreate sets up the window before the base
 * class runs. initView then reads the float window's position and size from the intent, attaches
 * the WebView, and wires the buttons and three message-bus receivers. Finally it either animates
 * the content from the float window's rectangle up to full screen or applies a window animation
 * style. onDestroy unregisters the same three receivers by key.
 */
package com.chat.base.floating.fixed;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.l0_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.w0_2;

import com.canhub.cropper.t_2;
import com.chat.base.R;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.jsbrigde.BridgeWebView;
import com.chat.base.views.AnimationListener;

import databinding.WindowResizeSharedWebBinding;
import app.download.ForwardingHandler;
import eventbus.MessageBus;
import floatwindow.FloatWindowManager;
import app.floatwindow.WebContainerClickListener;
import floatwindow.WebEventHandler;
import insets.InsetsListener;
import messaging.MessageSender;
import utils.ViewUtils;
import webview.WebViewFactory;

/**
 * 固定浮窗式Web容器Activity
 * 设计为通过窗口动画实现类似浮窗效果的Activity
 * 当从浮窗点击打开时应用特定动画效果，使用WebView显示网页内容
 */
public class WebContainerActivity extends WKBaseActivity<WindowResizeSharedWebBinding> {

    public static final int INITIAL_FLAG = 0;
    /**
     * Holds the float window's top-left corner, which becomes the starting translation of the
     * enter animation.
     */
    public final int[] windowPosition = new int[2]; // x, y
    /**
     * Together with windowHeight, divided by the screen size to get the enter animation's starting
     * scale.
     */
    public int windowWidth;
    public int windowHeight;
    public BridgeWebView webView;
    /**
     * Decides in initView between the scale-up animation and the plain window animation style.
     */
    public boolean fromFloatWindow = false;
    public ActivityResultLauncher resultLauncher;

    public WebContainerActivity() {
    }

    // 能前进则前进，否则将前进按钮置灰
    public static void navigateForward(WebContainerActivity activity) {
        // A null WebView falls to the else branch, so the button is dimmed instead of throwing.
        WebView currentWebView = activity.webView;
        if (currentWebView != null && currentWebView.canGoForward()) {
            activity.webView.goForward();
        } else {
            // Dims the button to 30% opacity when there is no forward history.
            activity.wkVBinding.ivWindowWebForward.setAlpha(0.3F);
        }
    }

    // 能后退则后退，否则将后退按钮置灰
    public static void navigateBack(WebContainerActivity activity) {
        WebView currentWebView = activity.webView;
        if (currentWebView != null && currentWebView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.wkVBinding.ivWindowWebBack.setAlpha(0.3F);
        }
    }

    @Override
    public final WindowResizeSharedWebBinding getViewBinding() {

        return WindowResizeSharedWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initView() {
        super.initView();

        // 获取Intent中的窗口位置信息
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to position (0, 0) and size 600x400. If there is no intent at
            // all, the fields keep 0, 0 and false, so no animation is attempted.
            windowPosition[0] = intent.getIntExtra("window_x", 0);
            windowPosition[1] = intent.getIntExtra("window_y", 0);

            // 获取窗口尺寸
            windowWidth = intent.getIntExtra("window_width", 600);
            windowHeight = intent.getIntExtra("window_height", 400);

            // 检查是否来自浮窗
            fromFloatWindow = intent.getBooleanExtra("from_window", false);
        }

        Log.d("FixedFloatHelper", "浮窗信息 - 位置: (" + windowPosition[0] + "," + windowPosition[1] +
                "), 尺寸: " + windowWidth + "x" + windowHeight +
                ", 来自浮窗: " + fromFloatWindow);

        // 隐藏拖动提示、放大和最小化按钮以及进度条
        wkVBinding.tvWindowDragTip.setVisibility(View.INVISIBLE);
        wkVBinding.ivWindowWebLager.setVisibility(View.GONE);
        wkVBinding.ivWindowWebMinimize.setVisibility(View.GONE);
        wkVBinding.progress.setVisibility(View.GONE);
        w0_2.u(wkVBinding.getRoot(), new InsetsListener(10));

        // registerForActivityResult must be called before the activity reaches the started state,
        // or the launcher cannot be used.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new t_2(this, 10));

        WebViewFactory webViewFactory = FloatWindowManager.webViewFactory;
        // The factory supplies a WebView that may already hold a page, which is why the URL check
        // below exists.
        webView = webViewFactory.create(this);
        webViewFactory.prepare();

        // 设置WebView的布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        wkVBinding.windowWebContent.addView(webView, params);

        // 如果预创建的WebView尚未加载URL，则使用Intent中的URL
        if (webView.getUrl() == null || webView.getUrl().isEmpty()) {
            String url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }

        ViewUtils.setClickListener(wkVBinding.ivWindowWebSmaller, new WebContainerClickListener(this, 0));
        ViewUtils.setClickListener(wkVBinding.ivWindowWebBack, new WebContainerClickListener(this, 1, false));
        ViewUtils.setClickListener(wkVBinding.ivWindowWebForward, new WebContainerClickListener(this, 2, false));
        ViewUtils.setClickListener(wkVBinding.ivWindowWebClose, new WebContainerClickListener(this, 3));

        MessageBus messageBus = MessageSender.bus;
        // These receiver keys must match the cleanReceiver calls in onDestroy exactly, or the
        // handlers stay registered after this activity is gone.
        messageBus.initReceiver("update_web_progress", new WebEventHandler(this, 0));

        messageBus.initReceiver("find_page_upload_file", new ForwardingHandler(this, 16));

        messageBus.initReceiver("find_page_finished", new WebEventHandler(this, 1));

        // Registered against this activity's lifecycle, so the dispatcher drops the callback when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new l0_2(this));

        if (fromFloatWindow) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The metrics give the full display size in pixels, the reference both scale factors
            // are measured against.
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;

            // Worked example: with a 1080x2400 screen and a 600x400 window at (100, 200), scale is
            // 600/1080 ≈ 0.556 by 400/2400 ≈ 0.167, and translation is 100 by 200.
            float scaleX = (float) windowWidth / screenWidth;
            float scaleY = (float) windowHeight / screenHeight;

            float translateX = windowPosition[0];
            float translateY = windowPosition[1];

            View contentView = findViewById(android.R.id.content);
            // With the pivot at the top-left, scaling keeps that corner fixed, so the translation
            // alone puts the shrunken content exactly on the float window's corner.
            contentView.setPivotX(0);
            contentView.setPivotY(0);

            Log.d("FixedFloatHelper", "进入动画 - 初始缩放: " + scaleX + "x" + scaleY +
                    ", 位移: " + translateX + "," + translateY);

            contentView.setScaleX(scaleX);
            contentView.setScaleY(scaleY);
            contentView.setTranslationX(translateX);
            contentView.setTranslationY(translateY);
            // The content starts slightly transparent at the float window's spot and size. Over
            // 300 ms it grows back to scale 1, no offset and full opacity.
            contentView.setAlpha(0.8f);

            contentView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationX(0f)
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimationListener(contentView, 2))
                    .start();
        } else {
            // 应用转换吧Activity显示为类似浮窗的效果
            getWindow().setWindowAnimations(R.style.FloatSwitchActivityAnimation);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is turned on only on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        // requestWindowFeature is only valid before content is set, so this and the window
        // settings run before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 设置透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The window resizes when the keyboard opens, so input fields in the page stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {

        // When the activity is destroyed without finishing, as on a configuration change, the
        // factory is prepared again before the new instance asks it for a WebView.
        if (!isFinishing()) {
            FloatWindowManager.webViewFactory.prepare();
        }

        Log.d("FixedFloatHelper", "onDestroy: --------------");

        MessageBus messageBus = MessageSender.bus;
        messageBus.cleanReceiver("find_page_upload_file");
        messageBus.cleanReceiver("update_web_progress");
        messageBus.cleanReceiver("find_page_finished");

        super.onDestroy();
    }
}
