/*
 * Routes many unrelated callback interfaces through one object. The kind number chosen at
 * construction picks the branch each callback runs, and target holds the object that branch casts
 * to and drives. Network results become calls on listener or activity targets: failures pass the
 * server code and message through, and successes usually report code 200 with an empty message.
 * Other branches size a collapsed extended floating action button, page through member lists,
 * launch image cropping, check a red-envelope payment, update app-bar menu panels and resolve
 * reflective type variables. Each callback assumes the target type that fits its kind, so a wrong
 * pairing fails with a ClassCastException only when that callback fires.
 */
package com.google.android.material.internal;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.util.c_2;
import appcompat.MenuDelegate;
import appcompat.ToolbarMenuBar;
import appcompat.WindowCallbackWrapper;
import bindings.SingleSendBinding;
import callbacks.ActionCallback;
import callback.ItemClickListener;
import callback.SyncCallback;
import com.chat.base.act.WKCropImageActivity;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.glide.ChooseResult;
import com.chat.base.net.entity.CommonResponse;
import com.chat.base.common.ResultListener;
import com.chat.login.ui.PerfectUserInfoActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.login.ui.WKRegisterActivity;
import com.chat.redenvelop.BillDetailActivity;
import com.chat.redenvelop.PayPwdActivity;
import com.chat.redenvelop.R;
import com.chat.redenvelop.RedEnvelopeDetailActivity;
import com.chat.redenvelop.SingleSendActivity;
import com.chat.redenvelop.model.EnvelopeDetail;
import com.chat.uikit.enity.UserInfo;
import com.chat.uikit.group.ChooseVideoCallMembersActivity;
import com.chat.uikit.group.DeleteGroupMemberActivity;
import com.chat.uikit.group.GroupDetailActivity;
import com.chat.uikit.group.SingleMuteActivity;
import com.chat.uikit.group.TransferOwnerActivity;
import com.google.android.material.floatingactionbutton.CollapsedSize;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavCallback;
import com.google.common.collect.ImmutableMap;
import db.ClickCallback;
import dialogs.PayDialogs;
import fonts.TypefaceCallback;
import inputs.ContentInfoApi25;
import loaders.ChooseResultCallback;
import payments.PayAmountCallback;
import profiles.PerfectUserInfoBinding;
import wallet.UserInfoListener;
import resources.ResourceLoader;
import app.callback.MultiCallback;
import app.callback.MultiListener;
import top.zibin.luban.io.FrameScheduler;
import users.UserCallback;
import app.captcha.ListUtils;
import app.captcha.ToastHelper;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements every interface on one class, so one instance can be registered wherever any of them
 * is expected. A method whose interface its kind was not built for can still be called, and it
 * casts target to its own expected type.
 */
public class CallbackDispatcher implements sizes.SizeSpec, MenuBuilder.Callback, MenuPresenter.Callback, SyncCallback, ActionCallback,
        UserInfoListener, ChooseResultCallback, ItemClickListener, ClickCallback, ResourceLoader, TypefaceCallback {
    // selects which behaviour each callback performs
    public final int kind;
    /**
     * Each callback casts this to the type its kind expects. It is not final, so it can be
     * replaced after construction.
     */
    public Object target;

    /**
     * The caller must pass a target that matches what the callbacks of this kind cast to, for
     * example a ChooseVideoCallMembersActivity for kind 16.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void handleMenu(MenuBuilder menu) {
    }

    private final void clearState() {
    }

    private final void releaseState() {
    }

    private final void resetState() {
    }

    /** A device-verification answer (110) of a login carries the user's uid and phone. */
    @Override
    public void onFail(int code, String msg, com.alibaba.fastjson.JSONObject body) {
        // Any other kind or code, or a null body, falls through to the two-argument overload, so
        // kind 15 then reports the failure with a null entity.
        if (kind == 15 && code == 110 && body != null) {
            ((MultiCallback) this.target).onUserInfoLoaded(code, msg, body.toJavaObject(UserInfoEntity.class));
            return;
        }
        onFail(code, msg);
    }

    @Override
    public void onFail(int code, String msg) {
        // Each kind hands the failure to the listener method it was built for. Kinds 10, 13 and 15
        // pass a null payload and kind 14 passes 0 as its middle argument. Any unlisted kind only
        // shows msg in a toast.
        switch (this.kind) {
            case 9:
                ((MultiListener) this.target).onResult(code, msg);
                return;
            case 10:
                ((UserCallback) this.target).onUserInfo(code, msg, null);
                return;
            case 11:
                ((ResultListener) this.target).onResult(code, msg);
                return;
            case 13:
                ((UserCallback) this.target).onList(msg, null, code);
                return;
            case 14:
                ((UserCallback) this.target).onStatus(code, 0, msg);
                return;
            case 15:
                ((MultiCallback) this.target).onUserInfoLoaded(code, msg, null);
                return;
            default:
                ToastHelper.instance.showToast(2, msg);
                return;
        }
    }

    @Override
    public int getWidth() {
        // Width and height both come from CollapsedSize.size, so the collapsed button is square;
        // start and end padding likewise share one value from CollapsedSize.padding.
        return CollapsedSize.size((ExtendedFloatingActionButton) this.target);
    }

    @Override
    public void onPageAdvance() {
        // Kinds 16 and 17 page their own activities; any other kind casts the target to
        // TransferOwnerActivity.
        switch (this.kind) {
            case 16:
                ChooseVideoCallMembersActivity chooseVideoCallMembersActivity = (ChooseVideoCallMembersActivity) this.target;
                // The page counter is raised before loadMembers is called, so each trigger moves
                // one page forward; nothing here stops at a last page.
                chooseVideoCallMembersActivity.page++;
                chooseVideoCallMembersActivity.loadMembers();
                return;
            case 17:
                DeleteGroupMemberActivity deleteGroupMemberActivity = (DeleteGroupMemberActivity) this.target;
                deleteGroupMemberActivity.page++;
                deleteGroupMemberActivity.loadMembers();
                return;
            default:
                TransferOwnerActivity transferOwnerActivity = (TransferOwnerActivity) this.target;
                transferOwnerActivity.page++;
                transferOwnerActivity.loadMembers();
                return;
        }
    }

    @Override
    public void onChooseResult(ArrayList res) {
        // Only the first chosen item is used; an empty list or an empty path opens no crop screen.
        if (ListUtils.isListNotEmpty(res)) {
            String path = ((ChooseResult) res.get(0)).path;
            if (!TextUtils.isEmpty(path)) {
                GroupDetailActivity groupDetailActivity = (GroupDetailActivity) this.target;
                Intent intent = new Intent(groupDetailActivity, WKCropImageActivity.class);
                intent.putExtra("path", path);
                // The crop screen is launched through the activity's cropLauncher, with the image
                // path as the "path" extra.
                groupDetailActivity.cropLauncher.launch(intent);
            }
        }
    }

    @Override
    public int getPaddingStart() {
        return CollapsedSize.padding((ExtendedFloatingActionButton) this.target);
    }

    @Override
    public void onUserInfo(int code, String msg, UserInfo info) {
        SingleSendActivity singleSendActivity = (SingleSendActivity) this.target;
        // Only code 200 runs the payment checks; any other code dismisses the loading popup and
        // shows the server message.
        if (code == 200) {
            // amount in cents
            int amount = (int) Math.round(SingleSendActivity.parseAmount(((SingleSendBinding) singleSendActivity.wkVBinding).edtAmount.getText().toString()) * 100.0);
            // amount is in cents, rounded to the nearest cent: "1.5" gives 150 and "0.29" gives 29,
            // though 0.29 * 100 lies just below 29.
            // The password check runs before the balance check, so a user without a password never
            // sees the balance error.
            if (!info.password_new_set) {
                ToastHelper.instance.showMessage(singleSendActivity.getString(R.string.no_pay_pwd));
                singleSendActivity.loadingPopup.dismiss();
                Intent intent = new Intent(singleSendActivity, PayPwdActivity.class);
                intent.putExtra("modify", false);
                singleSendActivity.startActivity(intent);
                return;
            }
            // Example: an entered 1.50 gives amount 150; with account_count 100 this check fails,
            // the error tip is shown and no pay dialog opens.
            if (amount > info.account_count) {
                ((SingleSendBinding) singleSendActivity.wkVBinding).errorTipTv.setVisibility(0);
                ((SingleSendBinding) singleSendActivity.wkVBinding).errorTipTv.setText(R.string.red_envelope_wallet_amount_not_enough);
                singleSendActivity.loadingPopup.dismiss();
                return;
            }
            ((SingleSendBinding) singleSendActivity.wkVBinding).errorTipTv.setVisibility(8);
            // The loading popup is not dismissed on this path. The dialog shows the raw entered
            // text, while PayAmountCallback receives this dispatcher and the rounded amount.
            PayDialogs.showPayPwdDialog(singleSendActivity, singleSendActivity.getString(R.string.normal_red_envelope),
                    ((SingleSendBinding) singleSendActivity.wkVBinding).edtAmount.getText().toString(), new PayAmountCallback(this, amount));
        } else {
            singleSendActivity.loadingPopup.dismiss();
            singleSendActivity.showToast(msg);
        }
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        TypefaceTextHelper textHelper = (TypefaceTextHelper) this.target;
        // The layout is recalculated only when setTypefaceInternal returns true, and recalculate
        // is always passed false.
        if (textHelper.setTypefaceInternal(typeface)) {
            textHelper.recalculate(false);
        }
    }

    @Override
    public int getHeight() {
        return CollapsedSize.size((ExtendedFloatingActionButton) this.target);
    }

    @Override
    public void onComplete() {
        int kind = this.kind;
    }

    // Resolves a type variable from the stored map, or builds one from its resolved bounds.
    public Type resolveVariable(TypeVariable variable, com.google.common.reflect.GuardedTypeTable guardedTable) {
        com.google.common.reflect.TypeVariableKey key = new com.google.common.reflect.TypeVariableKey(variable);
        // target must be an ImmutableMap here. The kind-only constructor gives an empty map to
        // every kind but 5, so for those every lookup misses and the bound path is taken.
        Type type = (Type) ((ImmutableMap) this.target).get(key);
        if (type == null) {
            Type[] bounds = variable.getBounds();
            // A variable with no bounds is returned unchanged.
            if (bounds.length == 0) {
                return variable;
            }
            Type[] types = guardedTable.resolveTypes(bounds);
            // With NATIVE_TYPE_VARIABLE_ONLY set and resolution leaving every bound equal, the
            // original variable is kept instead of building an equal copy.
            if (com.google.common.reflect.NativeTypeVariableEquals.NATIVE_TYPE_VARIABLE_ONLY && Arrays.equals(bounds, types)) {
                return variable;
            }
            // Otherwise a new artificial variable keeps the same declaration and name but carries
            // the resolved bounds.
            return guardedTable.newArtificialTypeVariable(variable.getGenericDeclaration(), variable.getName(), types);
        }
        // A mapped type is passed back through guardedTable.resolveType rather than returned as
        // stored.
        return guardedTable.resolveType(type);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.target;
        // Layout params use the collapsed size for both width and height.
        return new ViewGroup.LayoutParams(CollapsedSize.size(button), CollapsedSize.size(button));
    }

    @Override
    public void onClick(View view) {
        // Kind 25 expects a WKLoginActivity and any other kind a WKRegisterActivity; both open the
        // same privacy page.
        switch (this.kind) {
            case 25:
                ((WKLoginActivity) this.target).showWebView("https://app.example/privacy.html");
                return;
            default:
                ((WKRegisterActivity) this.target).showWebView("https://app.example/privacy.html");
                return;
        }
    }

    /**
     * Closing is forwarded to the MenuDelegate target whether or not all menus are closing.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((MenuDelegate) this.target).closeActionMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        switch (this.kind) {
            case 2:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Kind 2 ignores mode changes; every other kind expects a ToolbarMenuBar target.
        switch (this.kind) {
            case 2:
                return;
            default:
                ToolbarMenuBar menuBar = (ToolbarMenuBar) this.target;
                boolean isOverflowMenuShowing = menuBar.toolbar.isOverflowMenuShowing();
                WindowCallbackWrapper windowCallback = menuBar.windowCallback;
                // While the overflow menu shows, the panel is reported closed. Otherwise it is
                // reported opened only if onPreparePanel, called with panel id 0 and a null view,
                // returns true.
                if (isOverflowMenuShowing) {
                    windowCallback.onPanelClosed(108, menu);
                    return;
                } else if (windowCallback.onPreparePanel(0, null, menu)) {
                    windowCallback.onMenuOpened(108, menu);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        // When the window has no callback nothing is notified, but true is still returned.
        Window.Callback callback = ((MenuDelegate) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, subMenu);
        }
        return true;
    }

    @Override
    public void onResult(int code, String msg) {
        // Kind 19 closes the mute screen on success; any other code keeps it open and shows msg.
        switch (this.kind) {
            case 19:
                SingleMuteActivity singleMuteActivity = (SingleMuteActivity) this.target;
                if (code == 200) {
                    singleMuteActivity.finish();
                } else {
                    singleMuteActivity.showToast(msg);
                }
                return;
            default:
                // target is a NavCallback whose target must be a PerfectUserInfoActivity.
                NavCallback activityHolder = (NavCallback) this.target;
                if (code == 200) {
                    // On 200 the avatar for the current uid is reloaded into the avatar view and
                    // the progress view is hidden; any other code only shows msg.
                    PerfectUserInfoActivity perfectUserInfoActivity = (PerfectUserInfoActivity) activityHolder.target;
                    String uid = MediaUrlHelper.getUid();
                    PerfectUserInfoActivity bindingOwner = (PerfectUserInfoActivity) activityHolder.target;
                    ShapeableImageView avatarView = ((PerfectUserInfoBinding) PerfectUserInfoActivity.bindingForAvatar(bindingOwner)).avatarLayout.avatarIv;
                    c_2.k(perfectUserInfoActivity, MediaUrlHelper.getAvatarUrl(uid, (byte) 1), "", avatarView);
                    ((PerfectUserInfoBinding) PerfectUserInfoActivity.bindingForProgress(bindingOwner)).progressView.setVisibility(8);
                } else {
                    WKBaseActivity baseActivity = (PerfectUserInfoActivity) activityHolder.target;
                    baseActivity.showToast(msg);
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Each kind here reaches the same listener method as in onFail, with code 200 and an empty
        // message. Kinds 9 and 11 are the exception: they pass on the response's own status and
        // msg.
        switch (this.kind) {
            case 9: {
                CommonResponse response = (CommonResponse) result;
                int status = response.status;
                String msg = response.msg;
                ((MultiListener) this.target).onResult(status, msg);
                return;
            }
            case 10: {
                UserInfoEntity entity = (UserInfoEntity) result;
                // A null entity is dropped without a callback, unlike onFail, which passes null
                // on. type is set to 1 before the listener sees the entity.
                if (entity != null) {
                    entity.type = 1;
                    ((UserCallback) this.target).onUserInfo(200, "", entity);
                }
                return;
            }
            case 11: {
                CommonResponse response = (CommonResponse) result;
                int status = response.status;
                String msg = response.msg;
                ((ResultListener) this.target).onResult(status, msg);
                return;
            }
            case 13: {
                // The list is passed on without a check, so a null result reaches onList as null.
                List list = (List) result;
                ((UserCallback) this.target).onList("", list, 200);
                return;
            }
            case 14:
                ((UserCallback) this.target).onStatus(200, 0, "");
                return;
            case 15: {
                UserInfoEntity entity = (UserInfoEntity) result;
                if (entity != null) {
                    ((MultiCallback) this.target).onUserInfoLoaded(200, "", entity);
                }
                return;
            }
            // Any other kind treats the result as an EnvelopeDetail and opens its detail screen
            // from a BillDetailActivity target, with the detail as the "detail" extra.
            default: {
                EnvelopeDetail detail = (EnvelopeDetail) result;
                Context context = (BillDetailActivity) this.target;
                Intent intent = new Intent(context, RedEnvelopeDetailActivity.class);
                intent.putExtra("detail", detail);
                intent.addFlags(268435456);
                context.startActivity(intent);
                return;
            }
        }
    }

    @Override
    public int getPaddingEnd() {
        return CollapsedSize.padding((ExtendedFloatingActionButton) this.target);
    }

    /**
     * Kind 1 keeps the group's overlay as its target.
     */
    public CallbackDispatcher(ViewGroup viewGroup) {
        this.kind = 1;
        this.target = viewGroup.getOverlay();
    }

    /**
     * Kind 23 picks its holder by platform level: API 25 and above uses ContentInfoApi25, and
     * older levels use FrameScheduler with false as its second argument.
     */
    public CallbackDispatcher(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 23;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoApi25(uri, clipDescription, uri2);
        } else {
            this.target = new FrameScheduler(uri, false, clipDescription, uri2);
        }
    }

    /**
     * Kind 5 leaves target null. Every other kind starts with an empty ImmutableMap, the form
     * resolveVariable reads.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                return;
            default:
                this.target = ImmutableMap.of();
                return;
        }
    }
}
