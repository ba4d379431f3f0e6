/*
 * Handles taps on the small floating icon, acting only for the web icon view and only once a host
 * is set. If a saved recover flag is on and the shared controller already holds a floating web
 * window, it restores that window. Otherwise it attaches the controller to the host's application
 * context, sets mode 1 and opens the full-screen web activity with the configured URL. Either path
 * ends by updating the controller state with false.
 */
package app.floatwindow;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import b9.FloatController;

import com.chat.base.R;
import com.chat.base.config.PreferencesHelper;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.floating.fixed.WebContainerActivity;

import q9.FloatHost;

import z5.BaseFloatWindow;

//小图标悬浮窗口
public final class FloatIconWindow extends BaseFloatWindow implements View.OnClickListener {

    /**
     * Assigned from outside; clicks do nothing while it is null.
     */
    public FloatHost windowHost;

    public FloatIconWindow(Application application) {
        super(application);
    }

    @Override
    public void onClick(View v) {
        Log.d("Global", "onClick: 111111111111111");
        int id = v.getId();
        if (id != R.id.webIv) {
            return;
        }
        // The local copy means the null check and the later use of host.application read the same
        // reference.
        FloatHost host = windowHost;
        if (host != null) {
            String config = MediaUrlHelper.getAppConfig().findUrl;
            FloatController controller = FloatWindowHolder.controller;

            // The key is the per-prefix key prefix plus a fixed suffix, so each prefix keeps its
            // own flag.
            boolean needsRecover = PreferencesHelper.getInstance().getBoolean(MediaUrlHelper.getKeyPrefix() +  "_float_window_need_recover");
            // The flag alone is not enough: with no existing window the code falls through and
            // opens the full-screen page instead.
            if (needsRecover && controller.webWindow != null) {
                controller.recover();
            } else {
                // 打开全屏网页
                Context context = host.application;
                controller.attach(context);
                controller.mode = 1;
                Intent intent = new Intent(context, WebContainerActivity.class);
                // The context is an Application, not an Activity, so starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", config);
                context.startActivity(intent);
            }

            // 更新状态 - 用户手动点击，自动恢复标志被清除
            controller.updateState(false);
        }
    }
}
