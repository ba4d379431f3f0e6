// Stand-in for a shrinker-merged class: the toolbar action bar's menu presenter callback (kind 6), and the version check's request callback.
package androidx.camera.camera2.internal;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import com.chat.base.common.AppVersionCallback;
import com.chat.base.entity.AppVersion;

import actionbar.ToolbarActionController;
import callback.SyncCallback;

/**
 * Kind 6 tells the action bar's window callback that a toolbar menu opened or closed; the
 * version kind hands the server's newest version to its callback, null when the request fails.
 */
public final class e1_2 implements MenuPresenter.Callback, SyncCallback {
    /** The action-bar menu feature id. */
    private static final int FEATURE_SUPPORT_ACTION_BAR = 108;

    public final Object target;
    public final int kind;
    public final boolean jumpToPlayStore;

    public e1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.jumpToPlayStore = false;
    }

    public e1_2(boolean jumpToPlayStore, AppVersionCallback callback) {
        this.target = callback;
        this.kind = 0;
        this.jumpToPlayStore = jumpToPlayStore;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        Window.Callback callback = ((ToolbarActionController) target).windowCallback;
        if (callback != null) {
            callback.onMenuOpened(FEATURE_SUPPORT_ACTION_BAR, subMenu);
        }
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closes the panel only; appcompat's ToolbarActionBar also dismisses the toolbar's popup
        // menus first and ignores a close arriving while one is in progress.
        Window.Callback callback = ((ToolbarActionController) target).windowCallback;
        if (callback != null) {
            callback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }

    @Override
    public void onSuccess(Object result) {
        ((AppVersionCallback) target).onAppVersion((AppVersion) result);
    }

    @Override
    public void onFail(int code, String msg) {
        ((AppVersionCallback) target).onAppVersion(null);
    }
}
