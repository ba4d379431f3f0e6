/*
 * Runs one deferred action against a target object and an integer argument given at construction;
 * kind picks the action, and each branch casts target to the type it expects. Most branches are
 * short hand-offs: passing the argument to a callback, closing camera surfaces after device error
 * 5, acting on an audio focus change, setting a side sheet state, reporting a font failure, or
 * refreshing a chat message or panel. Any other kind builds the contact list for
 * ChooseContactsActivity: it queries members and friends, filters and marks them, sorts by pinyin,
 * groups them by first character and hands the result to the UI thread.
 */
package androidx.camera.camera2.internal;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.chat.uikit.contacts.FriendUIEntity;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import fonts.FontLoadListener;
import messages.MessageItem;
import sorting.ListSorter;
import app.tasks.TaskRunner;
import utils.Lists;
import utils.PinyinUtil;

public final class l_2
        implements Runnable
{
    /**
     * Picks the branch in run; any value outside 0 to 6 reaches the contact-list branch.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: a callback value, an error code, a focus change, a sheet state,
     * a failure reason, a list position, a count, or a filter mode.
     */
    public final int arg;
    public final Object target;

    /**
     * The integer comes first and the kind second, the reverse of the field order, so callers must
     * pass (arg, kind, target).
     */
    public l_2(int arg, int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run()
    {
        // Used only by the error branch, to hold the session's lock.
        Object lock;
        switch (this.kind) {
            case 0: {
                androidx.camera.core.impl.l_2 callback = (androidx.camera.core.impl.l_2) this.target;
                callback.a(this.arg);
                return;
            }
            case 1: {
                LinkedHashSet sessions = (LinkedHashSet) this.target;
                int errorCode = this.arg;
                for(Object element : sessions) {
                    u1_2 session = (u1_2) element;
                    // Only error code 5 does any work; for other codes the getClass call just
                    // fails fast on a null session.
                    if(errorCode != 5) {
                        session.getClass();
                    }
                    else {
                        lock = session.p;
                        // Holding the session's lock p keeps the check of n() and q together with
                        // the closing of the surfaces, against other code that takes the same
                        // lock.
                        synchronized(lock) {
                            if(session.n() && session.q != null) {
                                session.l("Close DeferrableSurfaces for CameraDevice error.");
                                for(Object surface : (ArrayList) session.q) {
                                    ((androidx.camera.core.impl.DeferrableSurface) surface).close();
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                com.google.android.exoplayer2.b_2 listener = (com.google.android.exoplayer2.b_2) this.target;
                com.google.android.exoplayer2.c_2 focusManager = listener.b;
                focusManager.getClass();
                int focusChange = this.arg;
                // The values match the AudioManager focus changes: -3 is a transient loss that may
                // duck, -2 a transient loss, -1 a permanent loss and 1 a gain.
                switch (focusChange) {
                    case -3: 
                    case -2: {
                        // For -3 only b(3) runs; for -2 the player is told first, with mode 2 when
                        // C1 returns true and 1 otherwise, and then b(2) runs.
                        int mode = 1;
                        if(focusChange == -2) {
                            com.google.android.exoplayer2.b0_2 playerControl = focusManager.c;
                            if(playerControl != null) {
                                com.google.android.exoplayer2.e0_2 player = playerControl.a;
                                boolean active = player.C1();
                                if(active) {
                                    mode = 2;
                                }
                                player.X1(0, mode, active);
                            }
                            focusManager.b(2);
                            return;
                        }
                        focusManager.b(3);
                        return;
                    }
                    case -1: {
                        com.google.android.exoplayer2.b0_2 playerControl = focusManager.c;
                        if(playerControl != null) {
                            com.google.android.exoplayer2.e0_2 player = playerControl.a;
                            boolean active = player.C1();
                            // Uses the same mode rule as -2 but passes -1 as the first argument,
                            // and the manager then runs a() instead of b.
                            player.X1(-1, active ? 2 : 1, active);
                        }
                        focusManager.a();
                        return;
                    }
                    case 1: {
                        // On gain, b(1) runs before the player is told, the reverse of the order
                        // in the loss cases, and the mode is always 1.
                        focusManager.b(1);
                        com.google.android.exoplayer2.b0_2 playerControl = focusManager.c;
                        if(playerControl != null) {
                            com.google.android.exoplayer2.e0_2 player = playerControl.a;
                            player.X1(1, 1, player.C1());
                        }
                        return;
                    }
                    default: {
                        // Any other value is only logged under the tag AudioFocusManager.
                        androidx.viewpager.widget.e.t(focusChange, "Unknown focus change type: ", "AudioFocusManager");
                        return;
                    }
                }
            }
            case 3: {
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                // Settles the sheet into the state in arg; the behavior drops the call once its
                // view is gone.
                behavior.setState(this.arg);
                return;
            }
            case 4: {
                ((FontLoadListener) this.target).onFontRetrievalFailed(this.arg);
                return;
            }
            case 5: {
                ChatActivity activity = (ChatActivity) this.target;
                List items = activity.msgAdapter.items;
                int position = this.arg;
                // A position outside the adapter list is ignored; inside it, the item is marked
                // and its row is refreshed with the item as the change payload.
                if(0 <= position && position < items.size()) {
                    MessageItem item = (MessageItem) items.get(position);
                    item.marked = true;
                    activity.msgAdapter.notifyItemChanged(position, item);
                }
                else {
                    items.size();
                }
                return;
            }
            case 6: {
                ChatActivity activity = (ChatActivity) ((androidx.recyclerview.widget.p_2) this.target).b;
                // The flag is true when arg is positive or the activity still has pending items,
                // so either source sets it.
                com.bumptech.glide.c_2.z((FrameLayout) activity.binding.panel.container, this.arg > 0 || activity.pendingCount > 0, true, false);
                return;
            }
            default: {
                ChooseContactsActivity activity = (ChooseContactsActivity) this.target;
                int filterMode = this.arg;
                activity.getClass();
                // start also anchors the total time logged at the end.
                long start = System.currentTimeMillis();
                List memberIds;
                // Mode 1 loads the group's member IDs so current members can be shown but not
                // checked; other modes skip that query.
                if(activity.mode == 1) {
                    memberIds = WKIM.getInstance().getChannelMembersManager().getMembersId(activity.groupId, ((byte) 2));
                    Log.d("AddMemeber", "initData: \u6210\u5458\u67e5\u8be2\u8017\u65f6\uff1a" + (System.currentTimeMillis() - start));
                }
                else {
                    memberIds = null;
                }
                long queryStart = System.currentTimeMillis();
                List channels = WKIM.getInstance().getChannelManager().getWithFollowAndStatus(((byte) 1), 1, 1);
                Log.d("AddMemeber", "initData: \u67e5\u8be2\u597d\u53cb\u8017\u65f6\uff1a" + (System.currentTimeMillis() - queryStart));
                long filterStart = System.currentTimeMillis();
                ArrayList entities = new ArrayList();
                for(int index = 0; index < channels.size(); ++index) {
                    // Channels whose ID appears in excludedIds are dropped; an empty excludedIds
                    // keeps them all.
                    if(!TextUtils.isEmpty(activity.excludedIds)) {
                        WKChannel channel = (WKChannel)channels.get(index);
                        if(activity.excludedIds.contains(channel.channelID)) {
                            continue;
                        }
                    }
                    // Mode 0 leaves out the file helper and the system account.
                    if((filterMode != 0 || !((WKChannel)channels.get(index)).channelID.equals("fileHelper") && !((WKChannel)channels.get(index)).channelID.equals("u_10000"))) {
                        FriendUIEntity entity = new FriendUIEntity(((WKChannel)channels.get(index)));
                        WKChannel entityChannel = entity.channel;
                        // A channel whose username ends in @delete is skipped, while a null
                        // channel or an empty username is kept.
                        if(entityChannel == null || TextUtils.isEmpty(entityChannel.username) || !entity.channel.username.endsWith("@delete")) {
                            // Friends already in the group stay listed but become uncheckable.
                            if(memberIds != null && memberIds.contains(((WKChannel)channels.get(index)).channelID)) {
                                entity.isCanCheck = false;
                            }
                            boolean checked = false;
                            // Mode 2 pre-checks an entry only when a selected channel has both the
                            // same ID and the same channel type; a matching ID alone is not
                            // enough.
                            if(activity.mode == 2 && Lists.hasItems(activity.selectedChannels)) {
                                for(int selectedIndex = 0; selectedIndex < activity.selectedChannels.size(); ++selectedIndex) {
                                    WKChannel selected = (WKChannel) activity.selectedChannels.get(selectedIndex);
                                    if(entity.channel.channelID.equals(selected.channelID) && entity.channel.channelType == selected.channelType) {
                                        checked = true;
                                        break;
                                    }
                                }
                            }
                            entity.check = checked;
                            entities.add(entity);
                        }
                    }
                }
                Log.d("AddMemeber", "initData: \u597d\u6709\u6570\u636e\u8fc7\u6ee4\u8017\u65f6\uff1a" + (System.currentTimeMillis() - filterStart));
                long pinyinStart = System.currentTimeMillis();
                ArrayList letterGroup = new ArrayList();
                ArrayList digitGroup = new ArrayList();
                ArrayList otherGroup = new ArrayList();
                for(int index = 0; index < entities.size(); ++index) {
                    // The remark is preferred as the display name, with the channel name as the
                    // fallback.
                    String name = ((FriendUIEntity)entities.get(index)).channel.channelRemark;
                    if(TextUtils.isEmpty(name)) {
                        name = ((FriendUIEntity)entities.get(index)).channel.channelName;
                    }
                    // Empty names and names starting with a digit get # as their sort key, so only
                    // the other names are converted to pinyin.
                    if(TextUtils.isEmpty(name)) {
                        ((FriendUIEntity)entities.get(index)).pying = "#";
                    }
                    else if(!Character.isDigit(name.substring(0, 1).charAt(0))) {
                        FriendUIEntity entity = (FriendUIEntity)entities.get(index);
                        PinyinUtil.getInstance();
                        entity.pying = PinyinUtil.toPinyin(name);
                    }
                    else {
                        ((FriendUIEntity)entities.get(index)).pying = "#";
                    }
                }
                long sortStart = System.currentTimeMillis();
                // The sort sits between sortStart and sortEnd so its cost is timed on its own.
                ListSorter.sort(entities);
                long sortEnd = System.currentTimeMillis();
                for(int index = 0; index < entities.size(); ++index) {
                    // Buckets entries by the first character of the pinyin key, keeping the sorted
                    // order inside each bucket; names keyed # land in the last bucket.
                    if(Character.isLetter(((FriendUIEntity)entities.get(index)).pying.substring(0, 1).charAt(0))) {
                        letterGroup.add(((FriendUIEntity)entities.get(index)));
                    }
                    else if(Character.isDigit(((FriendUIEntity)entities.get(index)).pying.substring(0, 1).charAt(0))) {
                        digitGroup.add(((FriendUIEntity)entities.get(index)));
                    }
                    else {
                        otherGroup.add(((FriendUIEntity)entities.get(index)));
                    }
                }
                // A new list replaces friendList rather than clearing the old one, holding letters
                // first, then digits, then everything else.
                activity.friendList = new ArrayList();
                activity.friendList.addAll(letterGroup);
                activity.friendList.addAll(digitGroup);
                activity.friendList.addAll(otherGroup);
                long totalTime = System.currentTimeMillis() - start;
                // Measured from sortEnd, so it covers only the bucketing loop; sortStart minus
                // pinyinStart covers the pinyin loop.
                long groupTime = System.currentTimeMillis() - sortEnd;
                Log.d("AddMemeber", android.support.v4.media.session.f_2.J(totalTime, "数据处理总耗时：", ",数据整理耗时：").append(sortStart - pinyinStart).append(", 排序耗时：").append(sortEnd - sortStart).append(",拼音数字整理耗时：").append(groupTime).toString());
                // The built list is handed to a TaskRunner with code 19, run on the UI thread.
                activity.runOnUiThread(new TaskRunner(activity, 19));
            }
        }
    }
}
