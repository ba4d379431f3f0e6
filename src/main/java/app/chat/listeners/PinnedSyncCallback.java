/*
 * Handles the result of syncing pinned messages for a chat. It rebuilds
 * ChatActivity.pinnedMessages from the response and drops entries whose local row is marked
 * deleted. It then toggles between the pinned bar and the empty placeholder and refreshes both
 * pinned adapters. When updateExtra is set, it also writes each message's is_pinned flag into the
 * local message table. Failures are only logged.
 */
package app.chat.listeners;

import android.util.Log;

import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.enity.WKPinnedMsg;
import com.lorvevan.wukongim.db.MsgDbManager;
import com.lorvevan.wukongim.entity.WKMsg;

import chat.media.PinnedMessageAdapter;
import callback.SyncCallback;
import app.tasks.TaskRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 置顶消息同步回调监听器 <p>
 * 处理置顶消息同步成功/失败的回调逻辑 <p>
 *
 */
public final class PinnedSyncCallback implements SyncCallback {

    public final ChatActivity chatActivity;
    /**
     * When true, every message with extra data has is_pinned written to the database, unpinned
     * ones included.
     */
    public final boolean updateExtra;

    public PinnedSyncCallback(ChatActivity chatActivity, boolean updateExtra) {
        this.chatActivity = chatActivity;
        this.updateExtra = updateExtra;
    }

    @Override
    public final void onFail(int i, String str) {
        Log.d("TAG", "onFail: 执行消息同步失败---------");
    }

    @Override
    public final void onSuccess(Object obj) {
        ChatActivity owner = this.chatActivity;
        WKPinnedMsg pinnedMsg = (WKPinnedMsg) obj;
        // A null response or empty pinned_messages hides the bar and shows the placeholder (8 is
        // GONE, 0 is VISIBLE); the visibility check avoids re-setting views on repeated syncs.
        if (pinnedMsg == null ||
                pinnedMsg.pinned_messages == null ||
                pinnedMsg.pinned_messages.size() <= 0) {
            if (owner.binding.pinnedMsgView.getVisibility() != 8) {
                owner.binding.pinnedMsgView.setVisibility(8);
                owner.binding.noPinnedView.setVisibility(0);
                owner.pinnedVisible = false;
            }

            Log.d("TAG", "onSuccess: 应该要隐藏置顶内容的");
        } else {
            // The list is cleared before refilling, so pins from an earlier sync never remain.
            owner.pinnedMessages.clear();
            ArrayList<String> clientMsgNos = new ArrayList<>();

            for (WKPinnedMsg.MessagesDTO msgDTO : pinnedMsg.messages) {
                WKPinnedMsg.MessagesDTO.MessageExtraDTO extra = msgDTO.message_extra;
                // A message is kept only when it has extra data, is_pinned is 1 and is_deleted is
                // not 1; is_deleted is unboxed, so it must be non-null.
                if (extra != null && extra.is_pinned == 1 && msgDTO.is_deleted.intValue() != 1) {
                    owner.pinnedMessages.add(msgDTO);
                    clientMsgNos.add(msgDTO.client_msg_no);
                }
                // This database update runs for every message with extra data, independent of the
                // pin filter above.
                if (this.updateExtra && msgDTO.message_extra != null) {
                    MsgDbManager.getInstance().updateExtraFieldWithMessageID(msgDTO.message_id, "is_pinned", msgDTO.message_extra.is_pinned + "");
                }
            }

            // 移除本地已删除的置顶消息
            if (!clientMsgNos.isEmpty()) {
                List<WKMsg> localMsgs = MsgDbManager.getInstance().queryWithClientMsgNos(clientMsgNos);
                // Maps clientMsgNO to local rows so each kept pin needs one lookup; pins with no
                // local row are kept.
                HashMap<String, WKMsg> map = new HashMap<>();
                if (localMsgs != null && !localMsgs.isEmpty()) {
                    for (WKMsg msgDB : localMsgs) {
                        map.put(msgDB.clientMsgNO, msgDB);
                    }
                }

                Iterator iterator = owner.pinnedMessages.iterator();
                while (iterator.hasNext()) {
                    WKMsg localMsg = map.get(((WKPinnedMsg.MessagesDTO) iterator.next()).client_msg_no);
                    if (localMsg != null && localMsg.isDeleted == 1) {
                        iterator.remove();
                    }
                }
            }

            // An empty list after filtering hides the bar the same way an empty response does.
            if (owner.pinnedMessages.isEmpty()) {
                if (owner.binding.pinnedMsgView.getVisibility() != 8) {
                    owner.binding.pinnedMsgView.setVisibility(8);
                    owner.binding.noPinnedView.setVisibility(0);
                    owner.pinnedVisible = false;
                }

                Log.d("TAG", "onSuccess: 应该要隐藏置顶内容的");
            } else {
                if (owner.binding.pinnedMsgView.getVisibility() != 0) {
                    owner.binding.pinnedMsgView.setVisibility(0);
                    owner.binding.noPinnedView.setVisibility(8);
                    owner.pinnedVisible = true;
                }

                PinnedMessageAdapter pinnedMsgAdapter = owner.pinnedAdapter;

                // The pin adapter's count is set from the list size before both adapters are
                // notified; a TaskRunner with code 9 is then posted to the list view.
                pinnedMsgAdapter.count = owner.pinnedMessages.size();
                pinnedMsgAdapter.notifyDataSetChanged();
                owner.pinnedContentAdapter.notifyDataSetChanged();
                owner.binding.pinnedListView.post(new TaskRunner(this, 9));
                Log.d("TAG", "onSuccess: 应该要显示置顶内容的,置顶的数量:" + owner.pinnedMessages.size());
            }
        }
    }
}
