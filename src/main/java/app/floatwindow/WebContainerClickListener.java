/*
 * Binds one click action, fixed at construction, to a full-screen web page. Going to the small
 * window reuses the controller's floating window or creates one, sets mode 2, detaches the WebView
 * and shows the window. It then marks the window as needing recovery and finishes the activity 200
 * ms later on the main thread. Closing releases the controller and finishes at once.
 */
package app.floatwindow;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import b9.FloatController;

import com.chat.base.config.PreferencesHelper;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.floating.fixed.WebContainerActivity;

import w4.RequestCallback;

//自定义点击事件处理
/**
 * 按 action 分发点击：
 * 0.switchFullScreenToSmall：从全屏切回浮窗
 * 1.交给 WebContainerActivity.navigateBack 处理
 * 2.交给 WebContainerActivity.navigateForward 处理
 * 其它.closeFullScreen：释放控制器并关闭全屏
 */
public final class WebContainerClickListener implements View.OnClickListener {
    //点击动作
    public final int action;
    //WebActivity上下文
    public final WebContainerActivity activity;

    /**
     * Action 3 and every other value take the same path here, which only stores act. The
     * three-argument constructor stores the same two fields without a switch.
     */
    public WebContainerClickListener(WebContainerActivity act,
                                     int action) {
        this.action = action;
        FloatController controller;
        switch (action) {
            case 3:
                controller = FloatWindowHolder.controller;

                activity = act;
                return;

            default:
                controller = FloatWindowHolder.controller;

                activity = act;
                return;
        }
    }

    public WebContainerClickListener(WebContainerActivity act, int action, boolean unused) {
        this.action = action;
        activity = act;
    }

    //切换为浮窗模式
    private void switchFullScreenToSmall() {
        FloatController controller = FloatWindowHolder.controller;
        Log.d("FixedFloatHelper", "showFloatWindowFromActivity: \u5f00\u59cb\u6267\u884c");

        // A new window gets zoomScale 0.6 and a page callback, which the minimize button requires.
        // An existing window keeps whatever settings it already has.
        if (controller.webWindow == null) {
            Log.d("FixedFloatHelper", "showFloatWindowFromActivity: \u521b\u5efa\u65b0\u7684\u6d6e\u7a97\u5b9e\u4f8b");
            ResizeFloatWebWindow window = new ResizeFloatWebWindow(activity.getApplication());
            window.zoomScale = 0.6f;
            controller.webWindow = window;
            window.pageCallback = new RequestCallback(28);
        } else {
            Log.d("FixedFloatHelper", "showFloatWindowFromActivity: \u4f7f\u7528\u5df2\u5b58\u5728\u7684\u6d6e\u7a97\u5b9e\u4f8b");
        }

        // 切换到浮窗模式
        controller.mode = 2;

        // 移除WebView从Activity
        Log.d("FixedFloatHelper", "showFloatWindowFromActivity: \u79fb\u9664WebView\u4ece\u7236\u89c6\u56fe");
        // The WebView is detached before show so the floating window can take it as a child.
        controller.detachWebView();

        // 显示浮窗
        Log.d("FixedFloatHelper", "showFloatWindowFromActivity: \u51c6\u5907\u663e\u793a\u6d6e\u7a97");
        ((ResizeFloatWebWindow) controller.webWindow).show();
        Log.d("FixedFloatHelper", "showFloatWindowFromActivity: webWindow.show()\u8c03\u7528\u5b8c\u6210");

        // 延迟执行后续任务
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.camera.camera2.internal.j_2(2), 100L);

        // 标记需要恢复（用于网页浮窗返回时自动恢复）
        PreferencesHelper.getInstance().putBoolean(MediaUrlHelper.getKeyPrefix() + "_float_window_need_recover", true);

        // 最后关闭 WebContainerActivity
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // This runs on the main thread 200 ms after posting, after the 100 ms task. By then
            // the floating window is shown and the recover flag has already been written
            // synchronously.
            activity.finish();
        }, 200L);
    }

    //关闭WebContainerActivity
    private void closeFullScreen() {
        //释放控制器状态
        FloatController controller = FloatWindowHolder.controller;
        // Unlike the switch path, no window is shown; the controller is released before the
        // activity finishes.
        controller.release();

        //关闭 Activity
        activity.finish();
    }

    // 点击事件处理
    @Override
    public void onClick(View v) {
        // Any action value other than 0, 1 or 2, including 3, closes the full-screen page.
        switch (action) {
            case 0:
                switchFullScreenToSmall();
                return;
            case 1:
                WebContainerActivity.navigateBack(activity);
                return;
            case 2:
                WebContainerActivity.navigateForward(activity);
                return;
            default:
                closeFullScreen();
                return;
        }
    }
}
