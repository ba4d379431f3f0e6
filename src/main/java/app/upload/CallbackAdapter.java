/*
 * Routes callbacks from many unrelated listener interfaces to one held target object, so one small
 * class can stand in for each of those listeners. Each instance pairs a target with a kind. Every
 * callback casts the target to the type it expects, and the methods with a switch use the kind to
 * choose the target type and action. A target and kind that do not match the callback that fires
 * fail at the cast with a ClassCastException.
 */
package app.upload;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.a1_2;
import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.t0_2;
import androidx.core.view.b0_2;
import androidx.core.view.s2_2;

import callback.ItemClickListener;
import app.camera.CapturePipelineNode;
import app.camera.util.CameraThreads;
import app.chat.ChatView;
import app.chat.service.UIKitHolder;
import app.chat.service.WKUIKitApplication;
import app.crop.CropResultListener;
import app.decoder.DecoderStats;
import app.dialog.ConfirmListener;
import listener.DialogListener;
import app.download2.DownloadEvent;
import app.download2.DownloadListener;
import app.download2.DownloadManager;
import messaging.MessageSender;
import app.support.ListenerEvent;
import androidx.core.graphics.Insets;
import app.group.ChannelInfoHandler;
import app.group.GroupManageView;
import app.keyboard.KeyboardHeightListener;
import app.load.LoadData;
import media.LoadInfo;
import app.media.DisplayListener;
import app.media.MediaLog;
import app.mvp.Presenter;
import app.parse.NodeVisitor;
import app.playback.PlaybackEventTime;
import app.media.PlaybackListener;
import app.playback.PlaybackStatsTracker;
import friend.AddFriendCallback;
import friend.SearchUserCallback;
import app.searchmsg.SearchMsgClickAction;
import app.searchuser.SearchUserView;
import app.session.LoginCallback;
import app.session.Session;
import app.session.SessionState;
import app.sticker.StickerCallback;
import app.sticker.store.StickerStore;
import app.ui.DialogBuilder;
import app.ui.DialogProvider;
import app.ui.MenuItemProvider;
import app.captcha.ToastHelper;
import app.ui.Toaster;
import app.video.FrameReleaseTimer;
import app.util.ViewUtils;

import com.chat.base.act.WKCropImageActivity;
import com.chat.base.common.ChannelInfoListener;
import com.chat.base.config.PreferencesHelper;
import com.chat.base.config.UserConfig;
import com.chat.base.entity.ChannelInfoEntity;
import com.chat.base.entity.PopupMenuItem;
import com.chat.base.entity.StickerEntity;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.ui.components.SwitchView;
import com.chat.base.views.SwitchListener;
import com.chat.redenvelop.pop.PayPwdPop;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.FileDetailActivity;
import com.chat.uikit.group.GroupManageActivity;
import com.chat.uikit.search.AddFriendsActivity;
import com.chat.uikit.search.SearchMsgResultActivity;
import com.chat.uikit.search.SearchUserActivity;
import com.chat.uikit.search.SearchUserEntity;
import com.chat.uikit.setting.WKThemeSettingActivity;
import com.chat.uikit.user.UpdateUserInfoActivity;
import com.chat.uikit.user.UserDetailActivity;
import com.google.android.exoplayer2.PlaybackException;
import com.luck.picture.lib.immersive.ImmersiveManager;
import com.lorvevan.wukongim.WKIM;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackAdapter implements Consumer, ItemClickListener, ChannelInfoListener, ConfirmListener, DialogListener, b0_2, StickerCallback, SwitchListener, CropResultListener, MenuItemProvider, DisplayListener, NodeVisitor, androidx.concurrent.futures.i_2, ListenerEvent, LoginCallback, s0_2 {
    /**
     * Receives every callback. Each method casts it to its own expected type, so it must match the
     * callback this instance is registered for.
     */
    public final Object target;
    /**
     * Only accept, onItemChildClick, e0, onResult(int, String) and invoke read this to choose a
     * branch. The other callbacks ignore it.
     */
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChannelInfo(int i, String s, ChannelInfoEntity channelInfoEntity) {
        ((ChannelInfoHandler) target).handleChannelInfo(i, s, channelInfoEntity);
    }

    /**
     * Kind 0 reports an upload error from a Throwable to an optional UploadCallback; kind 8 takes a
     * key of the pay sheet's keypad; any other kind forwards a DownloadEvent to every registered listener.
     */
    @Override
    public void accept(Object arg) {
        switch (kind) {
            case 0: {
                Throwable throwable = (Throwable) arg;
                Log.d("TAG", "realUpload: 加密失败：" + throwable.getMessage());
                UploadCallback listener = (UploadCallback) target;
                // A null target is allowed in this branch and only skips the callback. The message
                // is logged in any case.
                if (listener != null) {
                    listener.onError(throwable.getMessage());
                }
                break;
            }
            case 8: {
                // A key of the pay sheet's keypad: "<<" deletes the last digit, any other key adds one.
                PayPwdPop pop = (PayPwdPop) target;
                if ("<<".equals(arg)) {
                    pop.passwordEt.remove();
                } else {
                    pop.passwordEt.add((String) arg);
                }
                break;
            }
            default: {
                DownloadEvent moduleListenerBean = (DownloadEvent) arg;
                // Every listener on the manager's list is cast to FileDetailActivity, so any other
                // listener type fails here. Because the list is copy-on-write, the loop walks a
                // snapshot, and listeners may be added or removed while it runs.
                for (DownloadListener listener : (CopyOnWriteArrayList<DownloadListener>) ((DownloadManager) target).activityOrListeners) {
                    ((FileDetailActivity) listener).updateStatus(moduleListenerBean);
                }
                break;
            }
        }
    }

    public void updateDisplayRefreshRate(Display display) {
        FrameReleaseTimer helper = (FrameReleaseTimer) target;
        // Calling getClass makes a null target fail here, before any field is written.
        helper.getClass();
        if (display != null) {
            // At 60 Hz, 1e9 / 60 gives 16666666 ns after the cast truncates it. The offset is 80
            // percent of that in integer math: 16666666 * 80 / 100 = 13333332 ns.
            helper.frameDurationNs = (long) (1_000_000_000.0d / display.getRefreshRate());
            helper.frameOffsetNs = (helper.frameDurationNs * 80) / 100;
        } else {
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, a warning is logged and both fields get the same fixed value in
            // place of a measured period.
            helper.frameDurationNs = -9223372036854775807L;
            helper.frameOffsetNs = -9223372036854775807L;
        }
    }

    /**
     * Code 200 shows a generic success toast. When a sticker comes back, its store entry is
     * updated with false and a message carrying the sticker is sent. Any other code shows the
     * server message instead.
     */
    public void onResult(int code, String msg, StickerEntity type) {
        if (code == 200) {
            Toaster toastHelper = ToastHelper.instance;
            // The double cast means the target must be a ChatActivity.
            Context context = (ChatActivity) (ChatView) target;
            toastHelper.show(context.getString(R.string.common_oper_success));
            if (type != null) {
                StickerStore.instance.updateSticker(type, false);
                MessageSender.instance.send(type, "wk_refresh_favorite_sticker");
            }
        } else {
            ToastHelper.instance.show(msg);
        }
    }

    public void onItemChildClick(com.chad.library.adapter.base.e adapter, View view, int position) {
        Object obj = target;
        // Kind 3 serves the add-friends list, and any other kind serves the search-user list. Both
        // read the row entity at position and act only for a non-null entry: the apply button
        // opens the remark input dialog, and the avatar opens the user detail screen.
        switch (kind) {
            case 3: {
                int i = AddFriendsActivity.initMarker;
                AddFriendsActivity addFriendsActivity = (AddFriendsActivity) obj;
                addFriendsActivity.getClass();
                SearchUserEntity searchUserEntity = (SearchUserEntity) adapter.getData().get(position);
                if (searchUserEntity != null) {
                    if (view.getId() == R.id.applyBtn) {
                        DialogBuilder dialogBuilder = DialogProvider.instance;
                        DialogBuilder.showInputDialog(addFriendsActivity, addFriendsActivity.getString(R.string.apply), addFriendsActivity.getString(R.string.input_remark), addFriendsActivity.getString(R.string.default_input_remark, UserConfig.getUserInfo().name), addFriendsActivity.getString(R.string.input_remark), 20, new AddFriendCallback(addFriendsActivity, searchUserEntity, adapter, position));
                    } else if (view.getId() == R.id.avatarView) {
                        View currentFocus = addFriendsActivity.getCurrentFocus();
                        // With no focused view, a new View stands in, so getWindowToken is never
                        // called on null before the keyboard is hidden.
                        if (currentFocus == null) {
                            currentFocus = new View(addFriendsActivity);
                        }
                        InputMethodManager inputMethodManager = (InputMethodManager) addFriendsActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                        Intent intent = new Intent(addFriendsActivity, UserDetailActivity.class);
                        intent.putExtra("uid", searchUserEntity.data.uid);
                        // Only this list passes isFriend. It is true when the row offers no apply
                        // button.
                        intent.putExtra("isFriend", !searchUserEntity.showApply);
                        intent.putExtra("vercode", searchUserEntity.data.vercode);
                        addFriendsActivity.startActivity(intent);
                    }
                }
                break;
            }
            default: {
                int i = SearchUserActivity.initMarker;
                SearchUserActivity searchUserActivity = (SearchUserActivity) obj;
                searchUserActivity.getClass();
                SearchUserEntity searchUserEntity = (SearchUserEntity) adapter.getData().get(position);
                if (searchUserEntity != null) {
                    if (view.getId() == R.id.applyBtn) {
                        DialogBuilder dialogBuilder = DialogProvider.instance;
                        DialogBuilder.showInputDialog(searchUserActivity, searchUserActivity.getString(R.string.apply), searchUserActivity.getString(R.string.input_remark), searchUserActivity.getString(R.string.default_input_remark, UserConfig.getUserInfo().name), searchUserActivity.getString(R.string.input_remark), 20, new SearchUserCallback(searchUserActivity, searchUserEntity, adapter, position));
                    } else if (view.getId() == R.id.avatarIv) {
                        View currentFocus = searchUserActivity.getCurrentFocus();
                        if (currentFocus == null) {
                            currentFocus = new View(searchUserActivity);
                        }
                        InputMethodManager inputMethodManager = (InputMethodManager) searchUserActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                        Intent intent = new Intent(searchUserActivity, UserDetailActivity.class);
                        intent.putExtra("uid", searchUserEntity.data.uid);
                        intent.putExtra("vercode", searchUserEntity.data.vercode);
                        searchUserActivity.startActivity(intent);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onCheckedChanged(SwitchView switchView, boolean isChecked) {
        // Forwards the new checked state to a static handler on the theme settings screen.
        WKThemeSettingActivity.onSwitchChanged((WKThemeSettingActivity) target, isChecked);
    }

    @Override
    public s2_2 e0(View view, s2_2 scrollCapture) {
        // Both kinds only read the insets and return the same object, so the insets are passed on
        // rather than consumed.
        switch (kind) {
            case 7: {
                // Reports the navigation bar's bottom inset (type 2) and passes the insets on.
                ((OnNavigationHeightListener) target).onHeight(scrollCapture.a.f(2).bottom);
                return scrollCapture;
            }
            default: {
                // Reports the larger bottom inset of the navigation bar (type 2) and the keyboard
                // (type 8) as the keyboard height, then passes the insets on unchanged.
                s2_2.Impl windowInsets = scrollCapture.a;
                Insets insets = windowInsets.f(2);
                Insets otherInsets = windowInsets.f(8);
                // A 48-pixel navigation bar with no keyboard reports 48. With a 300-pixel keyboard
                // open, it reports 300.
                int height = Math.max(insets.bottom, otherInsets.bottom);
                ((KeyboardHeightListener) target).onHeightChanged(height);
                return scrollCapture;
            }
        }
    }

    @Override
    public void f(t0_2 image) {
        try {
            ((CapturePipelineNode) target).getClass();
            try {
                // Takes one image from the source with m. If one arrives, the code checks that it
                // is on the main thread, logs the discard and closes the image at once.
                AutoCloseable closeable = image.m();
                // An IllegalStateException raised anywhere in this block is ignored, and the
                // method returns normally.
                if (closeable != null) {
                    CameraThreads.checkMainThread();
                    a1_2.g("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + closeable);
                    closeable.close();
                }
            } catch (IllegalStateException unused) {
            }
        } catch (Throwable thrown) {
            // Any other throwable, including the checked Exception that close may throw, is
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.e adapter, View view, int position) {
        int i = SearchMsgResultActivity.initMarker;
        SearchMsgResultActivity searchMsgResultActivity = (SearchMsgResultActivity) target;
        searchMsgResultActivity.getClass();
        // The click is not handled here. singleClick receives the view and an action built for
        // this row with action kind 4.
        ViewUtils.singleClick(view, new SearchMsgClickAction(searchMsgResultActivity, adapter, position, 4));
    }

    public void onSearchUserResult(int i, String s, SearchUserEntity searchUserEntity) {
        Presenter listener = (Presenter) target;
        // Code 200 shows the found user, but only while the view is still referenced. Any other
        // code shows the message as a type 2 toast.
        if (i == 200) {
            if (listener.viewRef.get() != null) {
                ((SearchUserView) listener.viewRef.get()).showUser(searchUserEntity);
            }
        } else {
            listener.getClass();
            ToastHelper.instance.showWithType(2, s);
        }
    }

    @Override
    public Object provide(Object obj) {
        // Returns the held menu item whatever argument is passed.
        return (PopupMenuItem) target;
    }

    @Override
    public void onClick() {
        Log.e("接受登录", "-->3");
        Log.d("Login", "loginResult: 登录成功，页面跳转回调");

        // Each successful login resets the stored lock-screen password counter to 5.
        PreferencesHelper.getInstance().putInt("wk_lock_screen_pwd_count", 5);
        WKUIKitApplication wkuiKitApplication = UIKitHolder.instance;
        Log.d("Login", "loginResult: 登录成功，WKUIKitApplication.getInstance().getContext()===" + wkuiKitApplication.getContext());
        Context context = wkuiKitApplication.getContext();
        Application application = (Application) target;
        Context launchContext = application;
        // With no kit context yet, the kit is initialised with this application. With one, it is
        // reinitialised.
        if (context == null) {
            wkuiKitApplication.init(application);
        } else {
            wkuiKitApplication.reinit();
        }
        UserInfoEntity userInfoEntity = UserConfig.getUserInfo();
        SessionState secret = Session.instance;
        secret.getClass();
        // The session token is copied from the saved user config before the IM client receives the
        // user's RSA public key.
        secret.token = UserConfig.getToken();
        WKIM.getInstance().getCMDManager().setRSAPublicKey(userInfoEntity.rsa_public_key);
        // A random UUID with its dashes removed, 32 hex characters, becomes this user's new avatar
        // cache key.
        WKIM.getInstance().getChannelManager().updateAvatarCacheKey(userInfoEntity.uid, (byte) 1, UUID.randomUUID().toString().replaceAll("-", ""));
        Log.d("Login", "loginResult: 登录成功，开始跳转Tab页面");
        // The kit context is read again after init, and the application is the fallback.
        // FLAG_ACTIVITY_NEW_TASK is needed because the application is not an activity.
        if (wkuiKitApplication.getContext() != null) {
            launchContext = wkuiKitApplication.getContext();
        }
        Intent intent = new Intent(launchContext, TabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchContext.startActivity(intent);

        // Session preparation and the logged-in hook run only after the tab screen has been
        // started.
        WKUIKitApplication.prepareSession();
        wkuiKitApplication.onLoggedIn();
    }

    @Override
    public void onResult(String result) {
        // Returns the cropped image's path as the extra path with RESULT_OK, then closes the crop
        // screen.
        int i = WKCropImageActivity.initMarker;
        WKCropImageActivity wKCropImageActivity = (WKCropImageActivity) target;
        wKCropImageActivity.getClass();
        Intent intent = new Intent();
        intent.putExtra("path", result);
        wKCropImageActivity.setResult(Activity.RESULT_OK, intent);
        wKCropImageActivity.finish();
    }

    @Override
    public void onNodeStart(org.jsoup.nodes.p_2 node, int depth) {
        // On entry, each node is passed with the target StringBuilder to j_2.J. Nothing happens on
        // exit.
        org.jsoup.nodes.j_2.J(node, (StringBuilder) target);
    }

    @Override
    public void onNodeEnd(org.jsoup.nodes.p_2 node, int depth) {
    }

    @Override
    public Object w(androidx.concurrent.futures.h_2 completer) {
        androidx.camera.camera2.internal.n_2 listener = (androidx.camera.camera2.internal.n_2) target;
        // Stores the completer in the listener's field c. The returned string only labels the
        // listener.
        listener.c = completer;
        return "RequestCompleteListener[" + listener + "]";
    }

    /**
     * The event time is not kept. Only the target and kind are stored.
     */
    public CallbackAdapter(PlaybackEventTime eventTime, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 16, which invoke handles in its default branch. Neither time value is kept.
     */
    public CallbackAdapter(PlaybackEventTime eventTime, Object target, long time) {
        this.kind = 16;
        this.target = target;
    }

    /**
     * Fixes kind 13 with the load data as target, so invoke copies its format. The other arguments
     * are not kept.
     */
    public CallbackAdapter(PlaybackEventTime eventTime, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
        this.kind = 13;
        this.target = loadData;
    }

    @Override
    public void onResult(int i, String s) {
        int code = i;
        // Kind 1 reports a group-management result to the screen held by the presenter. Any other
        // kind hands the code and message to the user-info screen's static handler.
        switch (kind) {
            case 1: {
                // A screen already gone gets nothing. On success the screen closes and returns to
                // the tab screen.
                GroupManageActivity groupManageActivity = (GroupManageActivity) (GroupManageView) ((Presenter) target).viewRef.get();
                if (groupManageActivity == null) {
                    break;
                }
                if (code == 200) {
                    groupManageActivity.finish();
                    groupManageActivity.startActivity(new Intent(groupManageActivity, TabActivity.class));
                } else {
                    groupManageActivity.showToast(s);
                }
                break;
            }
            default: {
                UpdateUserInfoActivity.onUpdateResult((UpdateUserInfoActivity) target, code, s);
                break;
            }
        }
    }

    @Override
    public void invoke(Object arg) {
        // Applies one playback event to a stats tracker. Kind 13 copies the load format, kind 14
        // stores the target as the playback error, and kind 15 adds the decoder counters. Any
        // other kind only casts the argument.
        switch (this.kind) {
            case 13: {
                PlaybackStatsTracker playerCommand;
                PlaybackListener listener = (PlaybackListener) arg;
                playerCommand = (PlaybackStatsTracker) listener;
                playerCommand.getClass();
                playerCommand.loadFormat = ((LoadData) target).format;
                break;
            }
            case 14: {
                PlaybackStatsTracker playerEngine = (PlaybackStatsTracker) arg;
                playerEngine.playbackError = (PlaybackException) target;
                break;
            }
            case 15: {
                PlaybackStatsTracker playerCommand;
                PlaybackListener listener = (PlaybackListener) arg;
                playerCommand = (PlaybackStatsTracker) listener;
                DecoderStats size = (DecoderStats) target;
                // Counts build up across calls: a tracker at 3 dropped frames that receives 2
                // dropped buffers ends at 5.
                playerCommand.droppedFrames += size.droppedBuffers;
                playerCommand.skippedFrames += size.skippedBuffers;
                break;
            }
            default: {
                PlaybackListener listener = (PlaybackListener) arg;
                break;
            }
        }
    }

    // Rethrows a checked exception (e.g. from close()) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time. The RuntimeException return
        // type lets callers write throw sneakyThrow(...) where the compiler expects a throw.
        throw (T) thrown;
    }
}
