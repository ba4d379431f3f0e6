/*
 * Sets up process-wide state once per process start, in a fixed order. AppContext comes first,
 * then the start-up DispatchRunnable, run at once on the calling thread, then UIKitHolder and the
 * VelmeTixApplication module, and finally the activity lifecycle callbacks. handleResult stores a
 * server address for web pages.
 */
package com.lorvevan.tsdd.demo;

import android.app.Application;
import android.text.TextUtils;

import com.bumptech.glide.manager.v_2;
import com.chat.base.config.MediaUrlHelper;
import com.chat.redenvelop.VelmeTixApplication;
import com.lorvevan.wukongim.message.timer.DispatchRunnable;

import app.captcha.PopupMenuHelper;
import app.chat.service.UIKitHolder;
import app.lifecycle.AppLifecycleListener;
import core.AppContext;

/**
 * The application: keeps the application context, runs the start-up task (emoji table, main
 * thread handler, crash handler), sets up the chat UI kit (which gives the IM SDK the saved
 * user) and the red-envelope module, and watches the app going to the front and the back.
 */
public class TSApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so that later code, such as WKIM.getContext before init, can reach the
        // application context through AppContext.
        AppContext.instance.init(this);
        new DispatchRunnable(this, 23).run();
        UIKitHolder.instance.init(this);
        VelmeTixApplication.getInstance().init(this);
        // The front helper holds the shared dialog helper once the app is set up; the lifecycle
        // listener runs its foreground and background work only then.
        v_2 frontHelper = new v_2();
        frontHelper.c = PopupMenuHelper.instance;
        registerActivityLifecycleCallbacks(new AppLifecycleListener(frontHelper));
    }

    /** The joined server's API address ("initBaseUrl"): web pages named by a path open under it. */
    public void handleResult(String apiUrl) {
        if (!TextUtils.isEmpty(apiUrl)) {
            // A trailing slash is added when missing, so "api" becomes "api/" and "api/" stays as
            // it is; null or empty input keeps the old value.
            MediaUrlHelper.webBaseUrl = apiUrl.endsWith("/") ? apiUrl : apiUrl + "/";
        }
    }
}
