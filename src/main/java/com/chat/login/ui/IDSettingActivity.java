/*
 * Shows a screen where the user types an ID, keeps the join and login controls disabled while the
 * field is empty, and fills the field from saved boot info when there is any. joinServer shows a
 * loading popup, stores the raw text in ConfigManager, encodes non-empty input and hands it with a
 * JoinCallback to ServerIdManager's executor, unless a run is already in progress. handleBootInfo
 * takes a BootInfo, closes the popup and checks it step by step. On success it sets the API base
 * URL, saves the info, and then either posts a task or opens WKLoginActivity. getViewBinding must
 * build the binding before initListener and initView touch wkVBinding.
 */
package com.chat.login.ui;

import app.callback.ActivityTask;
import app.callback.DispatchRunnable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import c6.ActIdSettingBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.ThreadHelper;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.racing.models.BootInfo;
import com.chat.base.racing.models.OssInfo;
import com.chat.base.views.InputWatcher;
import com.chat.login.R;

import d5.StateHolder;

import d7.NodeInfoWrapper;

import e6.IdClickListener;
import e6.JoinCallback;

import app.routing.ServerIdManager;

import hd.ConfigManager;

import app.captcha.DensityUtils;
import app.captcha.StringCodec;

import od.o_2;

import p7.LogUtils;

import messaging.MessageSender;

import w4.RequestCallback;

import views.StatusBarUtils;
import finder.ViewFinder;

public class IDSettingActivity extends WKBaseActivity<ActIdSettingBinding> {
    /**
     * Drawable resource that initView puts into logoIv when its server-ID branch runs; being
     * static, it is shared by every instance of this screen.
     */
    public static int defaultIconRes;

    @NonNull
    @Override
    public final ActIdSettingBinding getViewBinding() {
        // The view is inflated with no parent and is not attached, so the caller decides where the
        // returned root goes.
        View rootView = getLayoutInflater().inflate(R.layout.act_id_setting, null, false);
        int id;
        // Each step stores the view's ID before looking it up, so a break leaves the ID of the
        // first missing view in id. For example, if joinBtn is absent, id holds R.id.joinBtn and
        // the exception below names that resource.
        missingId: {
            id = R.id.contentLl;
            if (ViewFinder.findView(id, rootView) == null) {
                break missingId;
            }
            id = R.id.idEt;
            AppCompatEditText idEt = (AppCompatEditText) ViewFinder.findView(id, rootView);
            if (idEt == null) {
                break missingId;
            }
            id = R.id.idIv;
            AppCompatImageView idIv = (AppCompatImageView) ViewFinder.findView(id, rootView);
            if (idIv == null) {
                break missingId;
            }
            id = R.id.idLl;
            LinearLayout idLl = (LinearLayout) ViewFinder.findView(id, rootView);
            if (idLl == null) {
                break missingId;
            }
            id = R.id.idTipTv;
            TextView idTipTv = (TextView) ViewFinder.findView(id, rootView);
            if (idTipTv == null) {
                break missingId;
            }
            id = R.id.joinBtn;
            TextView joinBtn = (TextView) ViewFinder.findView(id, rootView);
            if (joinBtn == null) {
                break missingId;
            }
            id = R.id.languageIv;
            AppCompatImageView languageIv = (AppCompatImageView) ViewFinder.findView(id, rootView);
            if (languageIv == null) {
                break missingId;
            }
            id = R.id.loginTv;
            TextView loginTv = (TextView) ViewFinder.findView(id, rootView);
            if (loginTv == null) {
                break missingId;
            }
            id = R.id.logoIv;
            AppCompatImageView logoIv = (AppCompatImageView) ViewFinder.findView(id, rootView);
            if (logoIv == null) {
                break missingId;
            }
            id = R.id.mainView;
            // mainView and topBg are only checked for presence; neither is passed into the
            // binding.
            if (ViewFinder.findView(id, rootView) == null) {
                break missingId;
            }
            // The inflated root itself is cast, so the layout's top view must be a ScrollView or
            // this cast throws.
            ScrollView root = (ScrollView) rootView;
            id = R.id.topBg;
            if (ViewFinder.findView(id, rootView) == null) {
                break missingId;
            }
            id = R.id.versionTv;
            TextView versionTv = (TextView) ViewFinder.findView(id, rootView);
            if (versionTv == null) {
                break missingId;
            }
            return new ActIdSettingBinding(root, idEt, idIv, idLl, idTipTv, joinBtn, languageIv,
                    loginTv, logoIv, versionTv);
        }
        // Reached only through a break above, so id names the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initListener() {
        // The three click handlers are the same class, told apart by the second argument: 0 for
        // join, 1 for login, 2 for the language icon.
        wkVBinding.idEt.addTextChangedListener(new InputWatcher(this, 7));
        wkVBinding.idEt.setOnEditorActionListener(new NodeInfoWrapper(this, 1));
        wkVBinding.joinBtn.setOnClickListener(new IdClickListener(this, 0));
        wkVBinding.loginTv.setOnClickListener(new IdClickListener(this, 1));
        wkVBinding.languageIv.setOnClickListener(new IdClickListener(this, 2));
    }

    /**
     * TextUtils.isEmpty only checks length, so a field holding only spaces counts as filled and
     * enables both buttons. Empty input gives a light grey 1dp border, the hollow icon and
     * half-transparent, disabled buttons; any text restores full opacity and the dark border.
     */
    public final void updateJoinButtonState() {
        if(TextUtils.isEmpty(wkVBinding.idEt.getText().toString())) {
            setStrokeColor(R.color.light_grey);
            wkVBinding.idIv.setImageResource(R.drawable.ic_server_id_n);
            wkVBinding.joinBtn.setEnabled(false);
            wkVBinding.joinBtn.setAlpha(0.5f);

            wkVBinding.loginTv.setEnabled(false);
            wkVBinding.loginTv.setAlpha(0.5f);

        }else {
            setStrokeColor(R.color.colorDark);
            wkVBinding.idIv.setImageResource(R.mipmap.ic_server_id);
            wkVBinding.joinBtn.setEnabled(true);
            wkVBinding.joinBtn.setAlpha(1.0f);

            wkVBinding.loginTv.setEnabled(true);
            wkVBinding.loginTv.setAlpha(1.0f);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void initView() {
        Window window = getWindow();
        if (window != null) {
            // The status bar is made immersive only when a window exists; with no window this step
            // is skipped.
            StatusBarUtils.setImmersive(window);
        }

        // The controls start in the empty-field state; if a saved ID is filled in below,
        // updateJoinButtonState switches them back on.
        wkVBinding.joinBtn.setEnabled(false);
        wkVBinding.joinBtn.setAlpha(0.5f);

        wkVBinding.loginTv.setEnabled(false);
        wkVBinding.loginTv.setAlpha(0.5f);
        setStrokeColor(R.color.light_grey);

        BootInfo info = MediaUrlHelper.getBootInfo();
        // Only a non-empty saved ID is copied into the field, so a missing BootInfo or a blank ID
        // leaves the field and buttons in their disabled state.
        if(info != null) {
            if(!TextUtils.isEmpty(info.getId())) {
                wkVBinding.idEt.setText(info.getId());
                updateJoinButtonState();
            }
        }

        String serverId = "";
        if(!TextUtils.isEmpty(serverId)) {
            wkVBinding.idTipTv.setVisibility(View.GONE);
            wkVBinding.idLl.setVisibility(View.GONE);

            wkVBinding.logoIv.setVisibility(View.VISIBLE);
            wkVBinding.logoIv.setImageResource(defaultIconRes);

            wkVBinding.joinBtn.setText(R.string.join_and_start);
            wkVBinding.joinBtn.setEnabled(true);
            wkVBinding.joinBtn.setAlpha(1.0f);

            wkVBinding.loginTv.setEnabled(true);
            wkVBinding.loginTv.setAlpha(1.0f);
        }

        // 获取 PackageManager
        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // the version text falls back to an empty name
        }

        // 从PackageInfo中获取版本名称
        String versionName = packageInfo != null ? packageInfo.versionName : "";

        // The label reads "V" followed by the version name, or just "V" when the package lookup
        // failed.
        wkVBinding.versionTv.setText("V"+versionName);

    }

    /**
     * Recolors only a GradientDrawable background; any other background, or none, leaves the
     * border unchanged. The stroke is 1dp converted to pixels, so its width stays the same on all
     * screen densities.
     */
    public final void setStrokeColor(int colorRes) {
        Drawable background = wkVBinding.idLl.getBackground();
        if (background != null && background instanceof GradientDrawable) {
            GradientDrawable drawable = (GradientDrawable) wkVBinding.idLl.getBackground();
            drawable.setStroke(DensityUtils.dpToPx(1.0f), androidx.core.content.ContextCompat.getColor(this, colorRes));
        }
    }

    public final void joinServer(boolean isManual) {
        // The shared current value is cleared before each join attempt, so nothing from an earlier
        // attempt stays in StateHolder.
        StateHolder.instance.current = null;
        o_2 popupConfig = loadingPopup.a;
        popupConfig.b = popupConfig.a = Boolean.FALSE;
        loadingPopup.q();
        loadingPopup.v(getString(R.string.id_joining));
        // A null or empty result becomes "", so the code below always has a non-null string.
        String id = wkVBinding.idEt.getText().toString();
        if (TextUtils.isEmpty(id)) {
            id = "";
        }
        // The unencoded text is stored, while only the copy passed to the lookup is encoded; an
        // empty ID is passed on as "" without encoding.
        ConfigManager.getInstance().serverIdInput = id;
        ServerIdManager manager = ServerIdManager.getInstance();
        if (!TextUtils.isEmpty(id)) {
            id = StringCodec.encode(id);
        }
        JoinCallback joinCallback = new JoinCallback(this, isManual);
        // only one lookup may run at a time
        if (manager.racing.get()) {
            // A second request while racing is set is dropped and only logged; no new task is
            // queued.
            LogUtils.log("ServerIDManager",
                    "racing   \u7ade\u901f\u4efb\u52a1\u5df2\u5728\u8fd0\u884c\uff0c\u8bf7\u52ff\u91cd\u590d\u64cd\u4f5c");
        } else {
            // The lookup runs on the manager's executor rather than the UI thread; JoinCallback
            // keeps this activity and the isManual flag for when the result arrives.
            manager.racingExecutor.execute(new DispatchRunnable(manager, 10, id, joinCallback));
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its own toast and posts
     * RequestCallback(11): missing info or OSS info, unknown ID, banned ID, empty API URL, empty
     * TCP address. The popup is closed first, so it is gone on every path.
     */
    public static void handleBootInfo(IDSettingActivity act, boolean isJoinFromServerList, BootInfo info) {
        act.loadingPopup.d();
        if (info == null || info.getOssInfo() == null) {
            act.showToast(act.getString(R.string.id_connect_error));
            LogUtils.post(new RequestCallback(11));
        }else {
            OssInfo ossInfo = info.getOssInfo();
            String imApiUrl = info.getApiUrl();
            String tcpUrl = info.getTcpAddress();
            if (!ossInfo.isIdExist()) {
                act.showToast(act.getString(R.string.id_not_exist));
                LogUtils.post(new RequestCallback(11));
            } else if (Boolean.TRUE.equals(ossInfo.getBan())) {
                act.showToast(act.getString(R.string.id_has_ban));
                LogUtils.post(new RequestCallback(11));
            } else if (TextUtils.isEmpty(imApiUrl)) {
                act.showToast(act.getString(R.string.id_api_url_unable));
                LogUtils.post(new RequestCallback(11));
            } else if (TextUtils.isEmpty(tcpUrl)) {
                act.showToast(act.getString(R.string.id_tcp_url_unable));
                LogUtils.post(new RequestCallback(11));
            } else {
                // The API URL is handed on and the info saved only after every check has passed,
                // so a rejected BootInfo never replaces the stored one.
                MessageSender.instance.invoke(imApiUrl, "initBaseUrl");
                MediaUrlHelper.saveBootInfo(info);
                if (isJoinFromServerList) {
                    ThreadHelper.instance.post(new ActivityTask(act, 23));
                } else {
                    Intent intent = new Intent(act, WKLoginActivity.class);
                    // The "from" extra this screen received, or 0 if it had none, is passed to the
                    // login screen. finish then removes this screen from the back stack.
                    intent.putExtra("from", act.getIntent().getIntExtra("from", 0));
                    act.startActivity(intent);
                    act.finish();
                }
            }
        }
    }
}
