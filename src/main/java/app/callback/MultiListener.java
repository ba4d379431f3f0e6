/*
 * Implements many unrelated listener interfaces in one class that keeps an owner object and a kind
 * code; each callback casts the owner to the type its interface expects and hands the event to it.
 * Several callbacks (list clicks, player events, completer attachment and the code/message result)
 * switch on the kind to pick both the owner type and the behaviour, while the rest serve one owner
 * type only. The login, group and settings results treat code 200 as success and anything else as
 * a message to show. The owner and kind given to the constructor must match the interface method
 * that will be called, since the casts fail only at call time.
 */
package app.callback;

import accessibility.ChatPanelHolder;

import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.camera.core.c1_2;
import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.t0_2;
import androidx.core.view.i1_2;

import com.chat.base.base.WKBaseModel;
import com.chat.base.common.ResultListener;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.WKAPPConfig;
import com.chat.base.racing.models.BootInfo;
import com.chat.base.views.NoEventRecycleView;
import com.chat.login.ui.ChooseAreaCodeActivity;
import com.chat.login.ui.IDSettingActivity;
import com.chat.login.ui.InputLoginAuthVerifCodeActivity;
import com.chat.login.ui.LoginAuthActivity;
import com.chat.login.ui.PCLoginViewActivity;
import com.chat.login.ui.PerfectUserInfoActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.login.ui.WKWebLoginConfirmActivity;
import com.chat.uikit.R;
import com.chat.uikit.group.GroupEntity;
import com.chat.uikit.group.GroupMemberEntity;
import com.chat.uikit.group.GroupQrActivity;
import com.chat.uikit.group.SavedGroupsActivity;
import com.chat.uikit.group.SingleMuteActivity;
import com.chat.uikit.group.WKSetGroupRemarkActivity;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.w1_2;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.interfaces.IChannelInfoListener;
import com.lorvevan.wukongim.interfaces.IGetChannelMemberListResult;
import com.lorvevan.wukongim.manager.BaseManager;
import com.lorvevan.wukongim.manager.ChannelManager;
import com.lorvevan.wukongim.manager.RobotManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.listeners.AdapterItemAction;
import app.captcha.ListUtils;
import app.captcha.ResultCallback;
import app.captcha.ToastHelper;
import chatlaunch.ChatOptions;
import codec.CodecCandidate;
import codec.CodecScorer;
import codec.CodecUtil;
import app.delegate.TypedDelegate;
import events.PlayerEvent;
import ime.InputContentDetails;
import accessibility.ViewCommand;
import json.JsonParams;
import listener.ChildClickListener;
import listener.DialogListener;
import login.LoginModel;
import login.LoginService;
import members.GroupMemberAdapter;
import metadata.MetadataEvent;
import model.Entry;
import model.EntryMapper;
import mute.MuteOption;
import mute.MuteOptionAdapter;
import preview.TexturePreview;
import chat.ChatLauncher;
import text.CueEvent;
import app.util.ViewUtils;
import video.VideoSizeEvent;

/**
 * Listener shared by several screens and components; {@link #kind} selects the behaviour
 * where one callback serves more than one owner.
 */
public final class MultiListener implements IChannelInfoListener, com.google.common.base.q_2, s0_2, ChatPanelHolder, androidx.concurrent.futures.i_2,
ChildClickListener, PlayerEvent, ViewCommand, DialogListener, ResultListener, CodecScorer, IGetChannelMemberListResult, BaseManager.ICheckThreadBack, ResultCallback {
    /**
     * Branch selector for the switching callbacks; ignored by methods that serve a single owner
     * type.
     */
    public final int kind;
    public final Object owner;

    /**
     * Argument order is owner then kind, the reverse of the field order.
     */
    public MultiListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * A non-200 code only shows the message. On success, a config whose phoneNoRegister is 1
     * registers directly with a username built from the default area code; any other config,
     * including null, opens the login screen instead, carrying over the caller's from extra (0
     * when absent) and finishing this screen.
     */
    @Override
    public final void onAppConfig(int code, String msg, WKAPPConfig appConfig) {
        int i = IDSettingActivity.defaultIconRes;
        IDSettingActivity activity = (IDSettingActivity) owner;
        if (code != 200) {
            activity.showToast(msg);
            return;
        }
        activity.getClass();
        if (appConfig != null && appConfig.phoneNoRegister == 1) {
            String areaCode = appConfig.defaultCompanyCode;
            String fullPhone = MediaUrlHelper.buildUsername(areaCode);
            WKBaseModel baseModel = LoginModel.instance;
            MultiCallback completionHandler = new MultiCallback(14, activity, areaCode);
            baseModel.getClass();
            com.alibaba.fastjson.JSONObject params = JsonParams.of("username", fullPhone);
            BootInfo bootInfo = MediaUrlHelper.getBootInfo();
            // The invite code stays an empty string unless boot info exists and has a non-empty
            // id, in which case it is derived from that id.
            String inviteCode = "";
            if (bootInfo != null && !TextUtils.isEmpty(bootInfo.getId())) {
                inviteCode = bootInfo.getInviteCodeFromId(bootInfo.getId());
            }
            params.put("invite_code", inviteCode);
            // Device details travel as a nested object under the device key, next to username and
            // invite_code.
            com.alibaba.fastjson.JSONObject deviceMap = new com.alibaba.fastjson.JSONObject();
            deviceMap.put("device_id", MediaUrlHelper.getDeviceId());
            deviceMap.put("device_name", ListUtils.getDeviceName());
            deviceMap.put("device_model", Build.MODEL);
            deviceMap.put("device_type", "Android");
            params.put("device", deviceMap);
            // The register response goes to a MultiCallback of kind 14 holding the activity and
            // area code, wrapped in a dispatcher of kind 15.
            baseModel.request(WKBaseModel.createService(LoginService.class).register(params),
                    new com.google.android.material.internal.CallbackDispatcher(completionHandler, 15));
        } else {
            Intent intent = new Intent(activity, WKLoginActivity.class);
            intent.putExtra("from", activity.getIntent().getIntExtra("from", 0));
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Returns its input unchanged; the owner is only cast and null-checked, so a wrong or null
     * owner fails here.
     */
    @Override
    public final Object apply_2(Object obj) {
        Entry entry = (Entry) obj;
        ((EntryMapper) owner).getClass();
        return entry;
    }

    /**
     * Scores 1 only when the candidate's mimeType equals either the owner's field l or the
     * alternative type CodecUtil gives for the owner, and supports(owner, false) also passes;
     * every other candidate scores 0. For example, a matching mimeType whose supports call returns
     * false still scores 0.
     */
    @Override
    public int score(Object item) {
        CodecCandidate peerAvatarItem = (CodecCandidate) item;
        peerAvatarItem.getClass();
        n0_2 chatUi = (n0_2) owner;
        String filename = chatUi.l;
        String peerId = peerAvatarItem.mimeType;
        boolean isMine = peerId.equals(filename)
                || peerId.equals(CodecUtil.getAlternativeMimeType(chatUi));
        if (isMine && peerAvatarItem.supports(chatUi, false)) {
            return 1;
        }
        return 0;
    }

    /**
     * On API 25 and above with flag bit 1 set, permission is requested first; a failure is logged
     * and the content refused with false. After success the unwrapped content info goes into a
     * copy of opts, or a new bundle when opts is null, so the caller's bundle is not modified.
     */
    public boolean commitContent(com.google.android.material.internal.CallbackDispatcher callbackDispatcher,
                                 int flags, Bundle opts) {
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags & 1) != 0) {
                try {
                    ((InputContentDetails) callbackDispatcher.target).requestPermission();
                } catch (Exception e) {
                    android.util.Log.w("InputConnectionCompat",
                            "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                Parcelable linkUri = (Parcelable) ((InputContentDetails) callbackDispatcher.target).unwrap();
                Bundle bundle = opts == null ? new Bundle() : new Bundle(opts);
                bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", linkUri);
                opts = bundle;
            }
        }
        InputContentDetails target = (InputContentDetails) callbackDispatcher.target;
        // The clip carries the content description and a single item for the content URI.
        android.content.ClipData clip = new android.content.ClipData(target.getDescription(),
                new android.content.ClipData.Item(target.getContentUri()));
        androidx.core.view.f_2 builder;
        // API 31 and above use TypedDelegate; older versions write the clip and the value 2 into
        // the g_2 fields directly, so both paths get the same inputs.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new TypedDelegate(clip, 2);
        } else {
            androidx.core.view.g_2 compatBuilder = new androidx.core.view.g_2();
            builder = compatBuilder;
            compatBuilder.b = clip;
            compatBuilder.c = 2;
        }
        builder.f(target.getLinkUri());
        builder.setExtras(opts);
        androidx.core.view.i_2 payload = builder.a();
        // Returns true only when i1_2.o returns null for this edit text and payload, and false
        // otherwise.
        return ((i1_2.o((AppCompatEditText) owner, payload) == null)
                        ? Boolean.TRUE : Boolean.FALSE).booleanValue();
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.e holder, View itemView, int position) {
        SavedGroupsActivity activity = (SavedGroupsActivity) owner;
        // The position indexes the activity adapter's data; a null item at that position is
        // ignored.
        GroupEntity item = (GroupEntity) activity.adapter.getData().get(position);
        if (item != null) {
            ChatLauncher.INSTANCE.startChat(new ChatOptions(activity, item.group_no, (byte) 2, 0L, true));
        }
    }

    @Override
    public boolean perform(View v) {
        // The handle's own click path expands or collapses its sheet.
        return ((BottomSheetDragHandleView) owner).performClick();
    }

    @Override
    public void f(t0_2 result) {
        c1_2 cameraCloser = (c1_2) owner;
        // The counter c is increased while holding the lock on field a, and e is called only after
        // that lock is released.
        synchronized (cameraCloser.a) {
            cameraCloser.c++;
        }
        cameraCloser.e(result);
    }

    @Override
    public void onListItemClick(com.chad.library.adapter.base.e holder, View view, int position) {
        switch (kind) {
            case 19: {
                int i = SingleMuteActivity.initMarker;
                SingleMuteActivity activity = (SingleMuteActivity) owner;
                activity.getClass();
                MuteOption entity = (MuteOption) holder.getData().get(position);
                MuteOptionAdapter muteAdapter = activity.adapter;
                Object previousCheckedItem = muteAdapter.selected;
                // The tapped option replaces the adapter's selection and the whole list is
                // refreshed, so both the old and the new row redraw.
                muteAdapter.selected = entity;
                muteAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                int i = ChooseAreaCodeActivity.initMarker;
                ChooseAreaCodeActivity activity = (ChooseAreaCodeActivity) owner;
                activity.getClass();
                // The click goes through ViewUtils.singleClick with action code 2, instead of being
                // handled here.
                ViewUtils.singleClick(view, new AdapterItemAction(activity, holder, position, 2));
            }
        }
    }

    @Override
    public void invoke(Object grid) {
        // Each kind calls a different method on the passed object with the owner as argument; kind
        // 9 instead passes field N reached through the owner's field a, using the same method as
        // kind 6.
        switch (kind) {
            case 6:
                ((w1_2) grid).p((PlaybackParameters) owner);
                return;
            case 7:
                ((w1_2) grid).g((VideoSizeEvent) owner);
                return;
            case 8:
                ((w1_2) grid).m((CueEvent) owner);
                return;
            case 9:
                ((w1_2) grid).p(((com.google.android.exoplayer2.b0_2) owner).a.N);
                return;
            default:
                ((w1_2) grid).d((MetadataEvent) owner);
        }
    }

    @Override
    public void onMainThread() {
        RobotManager.notifyRefreshListeners((RobotManager) owner);
    }

    @Override
    public void onResult(WKChannel wkChannel) {
        ChannelManager.saveFetchedChannel((ChannelManager) owner, wkChannel);
    }

    @Override
    public Object w(androidx.concurrent.futures.h_2 completer) {
        // Stores the given completer on the owner picked by kind and returns a label string: kind
        // 0 on a holder whose label includes its hashCode, kind 1 as a surface output's close
        // completer, and any other kind in the texture preview's next-frame slot.
        switch (this.kind) {
            case 0:
                SurfaceFutureHolder surfaceFuture = (SurfaceFutureHolder) owner;
                surfaceFuture.completer = completer;
                return "SettableFuture hashCode: " + surfaceFuture.hashCode();
            case 1:
                ((SurfaceOutputEntry) owner).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            default:
                TexturePreview textureViewImpl = (TexturePreview) owner;
                textureViewImpl.nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override
    public void onResult(int code, String msg) {
        // For kinds 20, 24, 25 and the default, a code other than 200 shows the message and stops;
        // kind 26 hands the code on untouched.
        switch (kind) {
            case 20: {
                int i = WKSetGroupRemarkActivity.initMarker;
                WKSetGroupRemarkActivity activity = (WKSetGroupRemarkActivity) owner;
                if (code != 200) {
                    activity.showToast(msg);
                    return;
                } else {
                    activity.finish();
                    return;
                }
            }
            case 24: {
                int i2 = LoginAuthActivity.initMarker;
                LoginAuthActivity activity = (LoginAuthActivity) owner;
                if (code != 200) {
                    activity.showToast(msg);
                    return;
                }
                activity.getClass();
                // Success opens the verification-code screen with the stored uid and phone,
                // started through verifyLauncher rather than startActivity.
                Intent intent = new Intent(activity, InputLoginAuthVerifCodeActivity.class);
                intent.putExtra("uid", activity.uid);
                intent.putExtra("phone", activity.phone);
                activity.verifyLauncher.launch(intent);
                return;
            }
            case 25: {
                int i3 = PCLoginViewActivity.initMarker;
                PCLoginViewActivity activity = (PCLoginViewActivity) owner;
                if (code != 200) {
                    activity.getClass();
                    // Failure here is shown through ToastHelper with type 3 instead of the
                    // activity's own showToast.
                    ToastHelper.instance.show(3, msg);
                    return;
                } else {
                    activity.finish();
                    return;
                }
            }
            // The message is not used; only the code is passed on.
            case 26:
                PerfectUserInfoActivity.handleResultCode((PerfectUserInfoActivity) owner, code);
                return;
            default: {
                int i4 = WKWebLoginConfirmActivity.initMarker;
                WKWebLoginConfirmActivity activity = (WKWebLoginConfirmActivity) owner;
                if (code != 200) {
                    activity.showToast(msg);
                    return;
                } else {
                    activity.finish();
                    return;
                }
            }
        }
    }

    /**
     * The file path is ignored; every call shows the saved-to-album string.
     */
    @Override
    public void onResult(String filePath) {
        int i = GroupQrActivity.initMarker;
        ((GroupQrActivity) owner).showSuccessToast(R.string.saved_album);
    }

    /**
     * Builds the rows for one page of members. Null members, members whose isDeleted is non-zero
     * and the logged-in user are all left out. For example, on page 1 with the user holding role 1
     * and members me, alice and a deleted bob, the rows are a placeholder entry then alice.
     */
    @Override
    public void onResult(List members, boolean finished) {
        GroupMemberAdapter adapter = (GroupMemberAdapter) owner;
        adapter.getClass();
        ArrayList entities = new ArrayList();
        List<WKChannelMember> channelMembers = members;
        int status = adapter.page;
        String currentUid = adapter.loginUid;
        if (status == 1) {
            // Members with a role get an extra leading entry
            WKChannelMember meMember = WKIM.getInstance().getChannelMembersManager()
                    .getMember(adapter.channelId, adapter.channelType, currentUid);
            if (meMember != null && (meMember.role != 0)) {
                entities.add(new GroupMemberEntity());
            }
        }
        Iterator member = channelMembers.iterator();
        while (member.hasNext()) {
            WKChannelMember wkChannelMember = (WKChannelMember) member.next();
            if (wkChannelMember != null && wkChannelMember.isDeleted == 0
                    && !wkChannelMember.memberUID.equals(currentUid)) {
                entities.add(new GroupMemberEntity(wkChannelMember));
            }
        }
        // Page 1 hands the rows to A and any other page to e.
        if (adapter.page == 1) {
            adapter.A(entities);
        } else {
            adapter.e(entities);
        }
        // The recycler view's item count is set from the adapter only after the rows have been
        // handed over.
        NoEventRecycleView recycleView = (NoEventRecycleView) adapter.getRecyclerView();
        recycleView.setItemCount(adapter.getItemCount());
    }
}
