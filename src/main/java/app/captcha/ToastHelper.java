/*
 * Every show variant funnels into one static toast method, which drops empty text and always
 * displays a short toast on the main thread, posting it there when called from another thread.
 */
package app.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.ui.Toaster;
import core.AppContext;

/**
 * Shows short messages as toasts from any thread. The type (1 success, 2 error, 3 hint) is the
 * caller's wording only; every type shows the text the same way.
 */
public final class ToastHelper implements Toaster {
    public static final ToastHelper instance = new ToastHelper();
    /**
     * INSTANCE and toaster are aliases of the same single object.
     */
    public static final ToastHelper INSTANCE = instance;
    public static final ToastHelper toaster = instance;

    private ToastHelper() {
    }

    public static void toast(String text) {
        // Null or empty text shows nothing, so failure messages without text are silently dropped.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context context = AppContext.instance.getContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            // A toast must be created on a looper thread, so off-main calls post the work to the
            // main looper.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showToast(int type, String text) {
        toast(text);
    }

    public static void showToast(String text) {
        toast(text);
    }

    @Override
    public void show(String text) {
        toast(text);
    }

    public void show(int type, String text) {
        toast(text);
    }

    public void showMessage(String text) {
        toast(text);
    }

    public void showText(String text) {
        toast(text);
    }

    public void showWithType(int type, String text) {
        toast(text);
    }

    public void showTypedToast(int type, String text) {
        toast(text);
    }
}
