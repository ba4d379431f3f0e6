/*
 * Routes many unrelated callback interfaces through one class whose fields decide where each
 * callback goes. A caller builds an instance with an int kind, a target receiver and one extra
 * value, then registers it with whichever API expects one of the implemented interfaces. When that
 * API fires, the method casts target and extra to the types its branch expects and either forwards
 * to a method on the target or does the work inline. Methods shared by several uses switch on
 * kind, and any kind not listed in a switch falls into its default branch. The three fields are
 * final, so an instance keeps one routing for its whole life.
 */
package app.callback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.a1_2;
import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.t0_2;
import androidx.camera.core.m1_2;
import androidx.camera.core.processing.util.GLUtils;
import androidx.camera.core.y1_2;
import androidx.camera.core.z1_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.R;
import com.chat.base.act.WKWebViewActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.base.common.CommonListener;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.AppInfo;
import com.chat.base.entity.PopupMenuItem;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.entity.WKChannelState;
import com.chat.base.ui.components.AvatarView;
import com.chat.base.ui.dialog.AttachDialog;
import com.chat.base.views.captcha.CaptchaListener;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.uikit.enity.MailListEntity;
import com.chat.uikit.enity.UserInfo;
import com.chat.uikit.fragment.ChatFragment;
import com.chat.uikit.fragment.ContactsFragment;
import com.chat.uikit.fragment.MyFragment;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.UpdateGroupNameActivity;
import com.chat.uikit.search.MailListActivity;
import com.chat.uikit.user.DeregisterActivity;
import com.chat.uikit.user.SetUserRemarkActivity;
import com.google.android.exoplayer2.n0_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.common.collect.ImmutableList;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKMsg;
import com.lorvevan.wukongim.entity.WKMsgExtra;
import com.lorvevan.wukongim.entity.WKReminder;
import com.lorvevan.wukongim.entity.WKSendOptions;
import com.lorvevan.wukongim.entity.WKUIConversationMsg;
import com.lorvevan.wukongim.interfaces.IUploadAttacResultListener;
import com.lorvevan.wukongim.manager.ReminderManager;
import com.lorvevan.wukongim.message.WKConnection;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import adapter.UserListAdapter;
import auth.AuthConfirmListener;
import app.ui.listeners.ConversationMenuListener;
import dialog.DialogListener;
import app.session.LoginCallback;
import endpoint.EndpointListener;
import app.chat.model.ChatEvent;
import endpoint.SyncTask;
import app.envelope.CallbackHub;
import executor.ExecutorProvider;
import forward.ForwardAdapter;
import forward.ForwardTipListener;
import friend.FriendModel;
import gl.GlChecks;
import image.RequestCallback;
import callback.ItemClickListener;
import login.LoginPresenter;
import login.LoginView;
import maillist.MailListCallback;
import friend.MailListObserver;
import math.MathUtils;
import menu.PopupMenuAdapter;
import model.FriendModelHolder;
import popup.CustomDialog;
import popup.DialogClickListener;
import preview.TexturePreview;
import app.image.DurationFormatter;
import resource.ResourceHolder;
import messaging.MessageSender;
import sync.MsgModel;
import app.sync.WKModelHolder;
import tips.TipsBar;
import track.ChannelHolder;
import trackselection.LanguageTrackInfo;
import trackselection.SelectionParameters;
import trackselection.TrackInfoFactory;
import trackselection.VideoTrackInfo;
import app.upload.UploadCallback;
import app.user.ApiHolder;
import app.user.UserApi;
import app.user.UserInfoCallback;
import app.captcha.ListUtils;
import app.captcha.ResultCallback;
import app.captcha.TextResultListener;
import app.captcha.ToastHelper;
import web.WebBridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 多个回调接口合并到单一类中，按 {@code kind} 区分具体的转发目标。
 */
public final class MultiCallback
        implements y1_2,
        EndpointListener,
        androidx.concurrent.futures.i_2,
        s0_2,
        CommonListener,
        TextResultListener,
        ObservableOnSubscribe,
        UserInfoCallback,
        IUploadAttacResultListener,
        ItemClickListener,
        com.chad.library.adapter.base.listener.OnItemChildClickListener,
        CaptchaListener,
        Consumer,
        ResultCallback,
        TrackInfoFactory,
        DialogListener {

    /**
     * Selects the branch in the five switching methods: 23 in createTrackInfos, 10 in
     * onUserInfoLoaded, 6 in onClick, 2 and 4 in w, and 11, 12, 17 and 22 in onResult(int,
     * String); every other value takes the default branch. Methods without a switch ignore it.
     */
    public final int kind;
    /**
     * Receiver of the callback, cast in each method to the type named in that branch's comment; if
     * the object has a different type, the cast throws ClassCastException when the callback fires,
     * not at construction.
     */
    public final Object target;
    /**
     * Second value a branch needs, such as a channel ID, a file, a request or an adapter, cast
     * with the same rule as target.
     */
    public final Object extra;

    /**
     * Stores the three values without checks, so a kind that does not match the target and extra
     * types only fails later inside the callback.
     */
    public MultiCallback(final int kind, final Object target, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fixes kind 4 and swaps the argument order: the request goes into extra and the reference
     * into target, which is the layout the kind 4 branch of w reads.
     */
    public MultiCallback(final z1_2 request, final AtomicReference reference) {
        this.kind = 4;
        this.extra = request;
        this.target = reference;
    }

    /**
     * Hands the emitter to the fragment's loader, so what is emitted and when the stream completes
     * are decided there.
     */
    @Override
    public void subscribe(final ObservableEmitter emitter) {
        // target=ContactsFragment, extra=WKChannel
        ContactsFragment.loadChannel((ContactsFragment) target, (WKChannel) extra, emitter);
    }

    /**
     * Handles an upload failure. The argument must be a Throwable; its message is logged, passed
     * to the callback, and the file in extra is removed first.
     */
    @Override
    public void accept(final Object throwable) {
        Throwable e = (Throwable) throwable;
        Log.d("TAG", "realUpload: 上传失败：" + e.getMessage());
        UploadCallback uploadCallBack = (UploadCallback) target;
        // With a null callback the failure is only logged and the file in extra is left on disk.
        if (uploadCallBack != null) {
            File file = (File) extra;
            // Deletion happens before onError, so the callback never finds the file still present;
            // a null or already missing file is skipped.
            if (file != null && file.exists()) {
                file.delete();
            }
            uploadCallBack.onError(e.getMessage());
        }
    }

    /**
     * Chooses the renderer's input format for the incoming request and reloads the shader program
     * only when that format changes. The checks run before any renderer field is written.
     */
    @Override
    public void b(final androidx.camera.core.k_2 info) {
        // target=GlSurfaceProcessor, extra=z1_2
        GlSurfaceProcessor processor = (GlSurfaceProcessor) target;
        GLUtils.InputFormat inputFormat = GLUtils.InputFormat.DEFAULT;
        // YUV is chosen only when both the flag read through the request in extra and info.d are
        // set; any other combination keeps DEFAULT.
        if (((z1_2) extra).c.a() && info.d) {
            inputFormat = GLUtils.InputFormat.YUV;
        }

        GlRenderer surfaceProcessor = processor.renderer;
        GlChecks.checkInitialized(surfaceProcessor.initialized, true);
        GlChecks.checkGlThread(surfaceProcessor.glThread);
        // Comparing first means repeated calls with the same format cost nothing. For example, two
        // DEFAULT calls in a row reload the program zero times, and a DEFAULT then YUV pair
        // reloads it once.
        if (surfaceProcessor.inputFormat != inputFormat) {
            surfaceProcessor.inputFormat = inputFormat;
            surfaceProcessor.reloadProgram(surfaceProcessor.programState);
        }
    }

    @Override
    public void onCaptchaResult(
            final CaptchaSliderView captchaSliderView,
            final CaptchaSliderView.CaptchaResult result) {
        // target=WKLoginActivity, extra=String
        String captchaUrl = (String) extra;
        // The URL from extra goes along with the slider result, so the activity can match the
        // outcome to the captcha it loaded.
        WKLoginActivity.onCaptchaVerified((WKLoginActivity) target, captchaUrl, captchaSliderView, result);
    }

    /**
     * Refreshes the stored user info after a periodic sync and tells the task's listener when the
     * sync succeeded.
     */
    @Override
    public void onResult2(final int code, final String message, final UserInfo result) {
        // target=MyFragment, extra=SyncTask
        MyFragment fragment = (MyFragment) target;
        // Only code 200 counts as success; any other code logs, shows the retry toast and never
        // signals the task.
        if (code == 200) {
            if (result != null) {
                // Only three fields are copied into the stored entity, so every other saved field
                // stays as it was.
                UserInfoEntity auth = MediaUrlHelper.getUserInfo();
                auth.limit = result.limit;
                auth.account_count = result.account_count;
                auth.password_new_set = result.password_new_set;
                MediaUrlHelper.saveUserInfo(auth);
            }
            // The task is reported done on every 200 reply, even when result is null and nothing
            // was saved.
            SyncTask task = (SyncTask) extra;
            task.listener.onTaskDone(task);
        } else {
            Log.d("SyncData", "onNext: 定时任务获取获取用户信息失败");
            ToastHelper.instance.show(fragment.getString(com.chat.uikit.R.string.common_retry));
        }
    }

    /**
     * Updates the calling flag on the one conversation row whose channel ID equals extra. A null
     * state changes nothing.
     */
    @Override
    public void onChannelState(final WKChannelState state) {
        // target=ChatFragment, extra=String(channelID)
        ChatFragment fragment = (ChatFragment) target;
        if (state != null) {
            // The flag is 1 when the calling-participants list is non-empty and 0 otherwise, so an
            // empty list clears a calling mark set earlier.
            int isCalling = ListUtils.isNotEmpty(state.call_info.getCalling_participants()) ? 1 : 0;
            int size = fragment.adapter.getData().size();
            // Linear scan that skips rows with no conversation message or an empty channel ID. It
            // stops at the first match: with extra "abc" at index 3, only row 3 is set and
            // refreshed. Without a match nothing is redrawn.
            for (int i = 0; i < size; i++) {
                if (fragment.adapter.getData().get(i).uiConversationMsg != null
                        && !TextUtils.isEmpty(fragment.adapter.getData().get(i).uiConversationMsg.channelID)) {
                    String channelID = fragment.adapter.getData().get(i).uiConversationMsg.channelID;
                    if (((String) extra).equals(channelID)) {
                        fragment.adapter.getData().get(i).isCalling = isCalling;
                        fragment.adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * The config argument is not used; the object in target is passed to the f method of the
     * object in extra, so this instance only re-routes the call.
     */
    @Override
    public void f(final t0_2 config) {
        // target=m1_2, extra=s0_2
        m1_2 builder = (m1_2) target;
        ((s0_2) extra).f(builder);
    }

    /**
     * Runs the action of the menu entry that was clicked, then calls d on the dialog.
     */
    @Override
    public void onItemChildClick(
            final com.chad.library.adapter.base.BaseQuickAdapter adapter, final View view, final int position) {
        // target=AttachDialog, extra=PopupMenuAdapter
        BasePopupView dialog = (AttachDialog) target;
        // The entry comes from the adapter held in extra, not from the adapter argument, so
        // position must index that adapter's data.
        PopupMenuItem item = (PopupMenuItem) ((PopupMenuAdapter) extra).getData().get(position);
        if (item.getIClick() != null) {
            item.getIClick().onClick();
        }
        // d is called in every case, whether or not the entry had an action.
        dialog.d();
    }

    /**
     * Builds one track info per track in group, in group order. Kind 23 builds video infos with a
     * size check, and any other kind builds language infos.
     */
    @Override
    public ImmutableList createTrackInfos(
            final int rendererIndex,
            final ChannelHolder group,
            final int[] supportedTrackFlags) {
        switch (kind) {
            case 23 -> {
                // target=SelectionParameters, extra=int[]
                int rendererSupport = ((int[]) extra)[rendererIndex];
                SelectionParameters parameters = (SelectionParameters) target;
                int maxWidth = parameters.maxVideoWidth;
                int maxHeight;
                int bestPixelCount;
                // A size threshold is computed only when both the max width and the max height are
                // set. If either is MAX_VALUE, the threshold stays MAX_VALUE and every track later
                // counts as within size. maxHeight is assigned inside this condition.
                if (maxWidth != Integer.MAX_VALUE && (maxHeight = parameters.maxVideoHeight) != Integer.MAX_VALUE) {
                    bestPixelCount = Integer.MAX_VALUE;
                    // Finds the smallest pixel count among tracks that fill at least 98% of the
                    // viewport once fitted to the track's shape. Tracks with a width or height of
                    // 0 or less are skipped.
                    for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                        n0_2 format = group.formats[trackIndex];
                        int width = format.q;
                        if (width > 0) {
                            int height = format.r;
                            if (height > 0) {
                                int viewportWidth;
                                int viewportHeight;
                                // When rotation is allowed and the track's landscape or portrait
                                // shape differs from the max size's shape, width and height are
                                // swapped. For example, max 1280x720 and a 720x1280 track give a
                                // viewport 720 wide and 1280 high.
                                if (parameters.viewportMayRotate && (width > height ? 1 : 0) != (maxWidth > maxHeight ? 1 : 0)) {
                                    viewportHeight = maxWidth;
                                    viewportWidth = maxHeight;
                                } else {
                                    viewportWidth = maxWidth;
                                    viewportHeight = maxHeight;
                                }

                                // Cross-multiplying compares aspect ratios in integers. For a
                                // 1920x1080 track in a 1280x720 viewport, both products are
                                // 1382400, so the first case is taken and the height is
                                // ceil(1382400 / 1920) = 720, giving a fitted size of 1280x720.
                                int scaledWidth = width * viewportHeight;
                                int scaledHeight = height * viewportWidth;
                                Point maxEncodableSize;
                                if (scaledWidth >= scaledHeight) {
                                    int fittedHeight = MathUtils.ceilDivide(scaledHeight, width);
                                    maxEncodableSize = new Point(viewportWidth, fittedHeight);
                                } else {
                                    int fittedWidth = MathUtils.ceilDivide(scaledWidth, height);
                                    maxEncodableSize = new Point(fittedWidth, viewportHeight);
                                }

                                // visibleWidth is read from the same field as width, so
                                // visibleSize is simply width times height.
                                int visibleWidth = format.q;
                                int visibleSize = visibleWidth * height;
                                // The 98% bounds are truncated. For a 1280x720 fit they are 1254
                                // and 705, so a 1920x1080 track passes and its 2073600 pixels
                                // become the threshold if that is lower than the current one.
                                if (visibleWidth >= (int) (maxEncodableSize.x * 0.98F)
                                        && height >= (int) (maxEncodableSize.y * 0.98F)
                                        && visibleSize < bestPixelCount) {
                                    bestPixelCount = visibleSize;
                                }
                            }
                        }
                    }
                } else {
                    bestPixelCount = Integer.MAX_VALUE;
                }

                ImmutableList.Builder trackInfos = ImmutableList.builder();

                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    // A track is within size when no threshold was set, or when its pixelCount is
                    // not -1 and at most the threshold. With a threshold of 2073600, a pixelCount
                    // of 921600 passes and 8294400 fails.
                    int pixelCount = group.formats[trackIndex].b();
                    boolean isWithinMaxVideoSize =
                            bestPixelCount == Integer.MAX_VALUE
                                    || pixelCount != -1 && pixelCount <= bestPixelCount;
                    // supportedTrackFlags is indexed like group, so it must hold at least
                    // group.length entries.
                    int support = supportedTrackFlags[trackIndex];
                    trackInfos.add(
                            new VideoTrackInfo(
                                    rendererIndex,
                                    group,
                                    trackIndex,
                                    parameters,
                                    support,
                                    rendererSupport,
                                    isWithinMaxVideoSize));
                }

                return trackInfos.build();
            }
            // Every track gets a language info carrying the same parameters and the language
            // string from extra. The casts are repeated on each pass but always give the same
            // objects.
            default -> {
                // target=SelectionParameters, extra=String
                ImmutableList.Builder trackInfos = ImmutableList.builder();
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    int support = supportedTrackFlags[trackIndex];
                    SelectionParameters parameters = (SelectionParameters) target;
                    String mSelLanguage = (String) extra;
                    trackInfos.add(
                            new LanguageTrackInfo(
                                    rendererIndex,
                                    group,
                                    trackIndex,
                                    parameters,
                                    support,
                                    mSelLanguage));
                }
                return trackInfos.build();
            }
        }
    }

    /**
     * On success, shows the authorization dialog for the app in appInfo; on failure, shows msg as
     * a toast only when it is non-empty.
     */
    public void onDataResult(final int code, final String msg, final AppInfo appInfo) {
        // target=WKWebViewActivity, extra=WebBridge
        WKWebViewActivity act = (WKWebViewActivity) target;
        if (code == 200) {
            // Inflated against the activity's parent layout for layout parameters but not
            // attached; the dialog later takes the view as its content.
            View authView = LayoutInflater.from(act).inflate(R.layout.auth_dialog_layout, act.getViewBinding().parentLayout, false);
            TextView appNameTv = authView.findViewById(R.id.appNameTv);
            AvatarView appIV = authView.findViewById(R.id.appIV);
            TextView nameTv = authView.findViewById(R.id.nameTv);
            TextView descTv = authView.findViewById(R.id.descTv);
            AvatarView avatarView = authView.findViewById(R.id.avatarView);
            descTv.setText(String.format(act.getString(R.string.str_request_desc), act.getString(R.string.app_name)));
            appIV.setSize(30f);
            appNameTv.setText(appInfo.getApp_name());
            String logoUrl = MediaUrlHelper.getShowUrl(appInfo.getApp_logo());
            ShapeableImageView logoView = appIV.imageView;
            // The logo URL is first made displayable by the helper and then loaded into the image
            // view inside the small avatar.
            androidx.core.util.c_2.n(act, logoUrl, logoView);
            avatarView.setSize(40f);
            // The current user's own channel, type 1 for the saved uid, supplies both the avatar
            // and the name shown under the request.
            WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(MediaUrlHelper.getUid(), (byte) 1);
            avatarView.showAvatar(channel, false);
            nameTv.setText(channel.channelName);
            CustomDialog authDialog = new CustomDialog(act, true);
            authDialog.contentView = authView;
            // Cancel goes to a DialogClickListener with code 1. Confirm goes to an
            // AuthConfirmListener that receives the app info, the web bridge from extra and the
            // dialog, so it can act on the decision and handle the dialog.
            authView.findViewById(R.id.cancelBtn).setOnClickListener(new DialogClickListener(authDialog, 1));
            authView.findViewById(R.id.sureBtn).setOnClickListener(new AuthConfirmListener(appInfo, (WebBridge) extra, authDialog));
            // The content view and popup callback are set before show, so the dialog has both when
            // it first appears.
            authDialog.popupCallback = new RequestCallback(17);
            authDialog.show();
        } else {
            if (!TextUtils.isEmpty(msg)) {
                act.showToast(msg);
            }
        }
    }

    /**
     * Handles the result of loading user info after login. Kind 10 serves the login presenter, and
     * the default branch serves the ID setting screen.
     */
    public void onUserInfoLoaded(final int code, final String msg, final UserInfoEntity loginUserInfo) {
        switch (kind) {
            case 10 -> {
                // target=LoginPresenter, extra=String
                Reference<LoginView> view = ((LoginPresenter) target).viewRef;
                if (code == 200) {
                    // The login string from extra is attached before saving, so it is stored
                    // together with the user info.
                    loginUserInfo.loginStr = (String) extra;
                    LoginPresenter.saveLoginInfo(loginUserInfo);
                    // The view is held through a Reference and read again at each use. If it has
                    // been cleared, the info is still saved but no UI update happens.
                    if (view.get() != null) {
                        view.get().loginSuccess(loginUserInfo);
                    }
                } else {
                    if (view.get() != null) {
                        view.get().hideLoading();
                        // Code 110 asks for extra verification using the uid and phone in
                        // loginUserInfo, so that object must be non-null for this code.
                        if (code == 110) {
                            view.get()
                                    .showLoginVerify(
                                            loginUserInfo.uid,
                                            loginUserInfo.phone);
                        } else {
                            view.get().showError(msg);
                        }
                    }
                }
            }
            default -> {
                // target=IDSettingActivity, extra=String
                IDSettingActivity act = (IDSettingActivity) target;
                if (code == 200) {
                    // A 200 reply with no user info is treated as an error and shows the retry
                    // toast.
                    if (loginUserInfo != null) {
                        LoginPresenter.saveLoginInfo(loginUserInfo);
                        if (!TextUtils.isEmpty(loginUserInfo.username)) {
                            String username = loginUserInfo.username;
                            // The username is saved under the key in extra only when it is
                            // non-empty, so an empty one never overwrites a stored value.
                            MediaUrlHelper.saveUsername((String) extra, username);
                        }
                        ArrayList list =
                                MessageSender.instance.getEndpoints(act.getApplication(), "login_menus");
                        if (ListUtils.isNotEmpty(list)) {
                            // Each registered "login_menus" endpoint's LoginCallback runs in list
                            // order, and null handlers are skipped. All of them run before the
                            // activity finishes.
                            for (ChatEvent endpoint : (ArrayList<ChatEvent>) list) {
                                LoginCallback handler =
                                        (LoginCallback) endpoint.listener;
                                if (handler != null) {
                                    handler.onClick();
                                }
                            }
                        }
                        act.finish();
                    } else {
                        act.showToast(com.chat.login.R.string.login_error_retry);
                    }
                } else {
                    act.showToast(msg);
                }
            }
        }
    }

    /**
     * Acts only when which is 1; any other value does nothing in both branches.
     */
    @Override
    public void onClick(final int which) {
        switch (kind) {
            // Clears a conversation: it settles its reminders, removes its messages and unread
            // count, deletes it, and if that succeeds, unpins it and clears local messages.
            case 6 -> {
                // target=ConversationMenuListener, extra=WKUIConversationMsg
                ConversationMenuListener handler = (ConversationMenuListener) target;
                if (which == 1) {
                    ReminderManager rm = WKIM.getInstance().getReminderManager();
                    WKUIConversationMsg msg = (WKUIConversationMsg) extra;
                    List<WKReminder> mReminderList = rm.getReminders(msg.channelID, msg.channelType);
                    if (ListUtils.isNotEmpty(mReminderList)) {
                        ArrayList<Long> ids = new ArrayList<>();
                        for (WKReminder reminder : mReminderList) {
                            // Only reminders still at done 0 are flipped and collected. With done
                            // values 0, 1 and 0, two IDs are sent and the middle reminder is
                            // untouched.
                            if (reminder.done == 0) {
                                reminder.done = 1;
                                ids.add(reminder.reminderID);
                            }
                        }
                        // The model call is skipped when every reminder was already done.
                        if (ListUtils.isNotEmpty(ids)) {
                            WKModelHolder.model.markRemindersDone(ids);
                        }
                    }
                    MsgModel model = WKModelHolder.model;
                    model.clearChannelMessages(msg.channelID, msg.channelType);
                    // The list, with its flags changed above, is written back through the reminder
                    // manager, so the local store matches what was marked done.
                    WKIM.getInstance().getReminderManager().saveOrUpdateReminders(mReminderList);
                    model.updateUnreadCount(msg.channelID, msg.channelType, 0, null);
                    boolean resultBool =
                            WKIM.getInstance()
                                    .getConversationManager()
                                    .deleteWitchChannel(msg.channelID, msg.channelType);
                    // If deletion returns false, the pin state and local messages are left as they
                    // are.
                    if (resultBool) {
                        // Only a pinned conversation, top 1, is unpinned by setting top to 0, so
                        // an unpinned one costs no update.
                        if (msg.getWkChannel() != null && msg.getWkChannel().top == 1) {
                            ChatFragment.updateTop(handler.chatFragment, msg.channelID, msg.channelType, 0);
                        }
                        WKIM.getInstance()
                                .getMsgManager()
                                .clearWithChannel(msg.channelID, msg.channelType);
                    }
                }
            }
            default -> {
                // target=DeregisterActivity, extra=String
                DeregisterActivity act = (DeregisterActivity) target;
                if (which == 1) {
                    // Requests account deletion with the value from extra. The reply passes
                    // through a DurationFormatter with code 6 that wraps a CallbackHub of kind 25
                    // bound to the activity.
                    CallbackHub callback = new CallbackHub(act, 25);
                    ApiHolder.sharedHelper.request(
                            WKBaseModel.createService(UserApi.class).destroyAccount((String) extra),
                            new DurationFormatter(callback, 6));
                }
            }
        }
    }

    /**
     * Sends a friend request for the contact in extra, passing its uid, its vercode and value; the
     * result goes to a MailListCallback bound to the activity.
     */
    @Override
    public void onResult(final String value) {
        // target=MailListActivity, extra=MailListEntity
        MailListActivity act = (MailListActivity) target;
        FriendModel model = FriendModelHolder.model;
        MailListEntity entity = (MailListEntity) extra;
        model.applyAddFriend(
                entity.uid,
                entity.vercode,
                value,
                new MailListCallback(act));
    }

    /**
     * Forwards the upload outcome together with the message from extra, so the connection knows
     * which message the content and send flag belong to.
     */
    @Override
    public void onUploadResult(final boolean isSend, final WKMessageContent messageContent) {
        // target=WKConnection, extra=WKMsg
        WKConnection.onAttachmentUploaded((WKConnection) target, (WKMsg) extra, isSend, messageContent);
    }

    /**
     * The return value is only a descriptive label; the completer is handed on for completion
     * elsewhere or, in kind 4, stored for later.
     */
    @Override
    public Object w(final androidx.concurrent.futures.h_2 completer) {
        switch (kind) {
            case 2 -> {
                // target=androidx.camera.core.s_2, extra=Context
                androidx.camera.core.s_2 cameraX = (androidx.camera.core.s_2) target;
                // The start time is taken on the calling thread before the task is queued, and it
                // is passed along with the context, the executor, 1 and the completer.
                long initStartTimeMillis = SystemClock.elapsedRealtime();
                Context context = (Context) extra;
                Executor executor = cameraX.d;
                executor.execute(new androidx.camera.core.r(cameraX, context, executor, 1, completer, initStartTimeMillis));
                return "CameraX initInternal";
            }
            case 4 -> {
                // target=AtomicReference, extra=z1_2
                z1_2 request = (z1_2) extra;
                ((AtomicReference) target).set(completer);
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
            }
            default -> {
                // target=TexturePreview, extra=Surface
                TexturePreview impl = (TexturePreview) target;
                a1_2.a("TextureViewImpl", "Surface set on Preview.");
                z1_2 surfaceRequest = impl.surfaceRequest;
                // The surface from extra is offered to the preview's current request on the
                // main-thread executor, and a CompleterCallback of kind 2 receives the outcome for
                // this completer.
                androidx.camera.core.impl.utils.executor.a_2 executor = ExecutorProvider.mainThreadExecutor();
                CompleterCallback listener = new CompleterCallback(completer, 2);
                Surface surface = (Surface) extra;
                surfaceRequest.a(surface, executor, listener);
                return "provideSurface[request=" + impl.surfaceRequest + " surface=" + surface + "]";
            }
        }
    }

    /**
     * Handles a code-and-message reply; in every branch only code 200 counts as success.
     */
    @Override
    public void onResult(final int code, final String message) {
        switch (kind) {
            case 11 -> {
                // target=GroupDetailActivity, extra=String
                GroupDetailActivity.onGroupResult((GroupDetailActivity) target, (String) extra, code, message);
            }
            case 12 -> {
                // target=UpdateGroupNameActivity, extra=String(name)
                UpdateGroupNameActivity act = (UpdateGroupNameActivity) target;
                if (code == 200) {
                    String channelId = act.channel.channelID;
                    String groupName = (String) extra;
                    // The new name from extra is written to the local channel of type 2 before the
                    // screen closes.
                    WKIM.getInstance().getChannelManager().updateName(channelId, (byte) 2, groupName);
                    act.finish();
                } else {
                    act.hideTitleRightLoading();
                    act.showToast(message);
                }
            }
            case 17 -> {
                // target=UserListAdapter, extra=BaseViewHolder
                if (code == 200) {
                    BaseViewHolder holder = (BaseViewHolder) extra;
                    // The position is read when the reply arrives, so rows moved since binding
                    // still remove the right item.
                    int position = holder.getBindingAdapterPosition();
                    ((UserListAdapter) target).removeAt(position);
                } else {
                    ToastHelper.instance.show(message);
                }
            }
            case 22 -> {
                // target=MailListObserver, extra=LoadingPopupView
                MailListActivity act = ((MailListObserver) target).activity;
                if (code == 200) {
                    // Success starts a second request for the mail list; its reply goes through a
                    // ResourceHolder with code 5 that wraps a MailListCallback, and the loading
                    // popup is not touched here.
                    WKBaseModel model = ApiHolder.sharedHelper;
                    MailListCallback callback = new MailListCallback(act);
                    model.request(
                            WKBaseModel.createService(UserApi.class).getMailList(),
                            new ResourceHolder(callback, 5));
                } else {
                    act.showToast(message);
                    ((LoadingPopupView) extra).d();
                }
            }
            default -> {
                // target=SetUserRemarkActivity, extra=String(remark)
                SetUserRemarkActivity act = (SetUserRemarkActivity) target;
                if (code == 200) {
                    String remark = (String) extra;
                    // The remark from extra is written to the local channel of type 1 for the
                    // activity's uid, then RESULT_OK (-1) is set so the caller can refresh. A
                    // failed reply does nothing at all.
                    WKIM.getInstance().getChannelManager().updateRemark(act.uid, (byte) 1, remark);
                    act.setResult(-1);
                    act.finish();
                }
            }
        }
    }

    /**
     * Forwards the message in extra to each selected channel, then shows one tip. An empty list
     * sends nothing and shows no tip.
     */
    @Override
    public void onResult(final ArrayList list) {
        // target=ForwardAdapter, extra=WKMsg
        com.chad.library.adapter.base.e this_forwardAction = (ForwardAdapter) target;
        if (!list.isEmpty()) {
            for (WKChannel channel : (ArrayList<WKChannel>) list) {
                WKMsg msg = (WKMsg) extra;
                WKMessageContent baseContentMsgModel = msg.baseContentMsgModel;
                WKMsgExtra remoteMsgExtra = msg.remoteExtra;
                if (remoteMsgExtra != null) {
                    WKMessageContent contentEditMsgModel = remoteMsgExtra.contentEditMsgModel;
                    if (contentEditMsgModel != null) {
                        // For an edited message, type 1 sends the edited content model. Other
                        // types keep the original content, cast to mixed content, and take the
                        // title from the "content" key of the edit JSON when that is non-empty; a
                        // parse failure is printed and the title is kept.
                        if (msg.type == 1) {
                            baseContentMsgModel = contentEditMsgModel;
                        } else {
                            WKMixedMessageContent mixedContent = (WKMixedMessageContent) baseContentMsgModel;
                            baseContentMsgModel = mixedContent;
                            String contentEdit = remoteMsgExtra.contentEdit;
                            try {
                                String content = new JSONObject(contentEdit).optString("content");
                                if (!TextUtils.isEmpty(content)) {
                                    mixedContent.content.title = content;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // The same content object is reused for each channel, so mentions are cleared on
                // it on every pass.
                baseContentMsgModel.mentionAll = 0;
                baseContentMsgModel.mentionInfo = null;
                WKSendOptions sendOptions = new WKSendOptions();
                // Each send uses a new options object that takes its receipt setting from that
                // target channel.
                sendOptions.setting.receipt = channel.receipt;
                WKIM.getInstance().getMsgManager().sendWithOptions(baseContentMsgModel, channel, sendOptions);
            }

            // The tip is attached to the root view of the content view of the Activity obtained
            // from the adapter through m, and it shows the forward string once, after every
            // channel has been sent to.
            TipsBar tipsBar = TipsBar.make((ViewGroup) ((Activity) this_forwardAction.m()).findViewById(android.R.id.content).getRootView(), this_forwardAction.m().getString(R.string.str_forward));
            tipsBar.setListener(new ForwardTipListener(0));
            tipsBar.show();
        }
    }
}
