/*
 * Deletes a custom sticker in two steps. onClick handles the confirmation dialog, and on button 1
 * it sends deleteEmoji with the sticker's emojiId. The callback is a new instance of this class
 * wrapped in ResourceHolder with code 8. onResult then applies the server reply. Both instances
 * carry the same sticker, panel holder and adapter position.
 */
package app.chat.listeners;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.StickerEntity;

import app.user.ApiHolder;
import app.user.UserApi;
import callback.ItemClickListener;
import common.DialogClickListener;
import app.captcha.ToastHelper;
import database.AppDatabase;
import resource.ResourceHolder;

import java.util.List;

/**
 * 贴纸操作监听器 <p>
 * 处理贴纸删除确认和删除结果回调 <p>
 *
 */
public final class StickerActionListener
        implements
        DialogClickListener,
        ItemClickListener {

    public final StickerEntity sticker;
    public final ChatPanelHolder adapter;
    public final int position;

    public StickerActionListener(StickerEntity entity, ChatPanelHolder adapter, int position) {
        this.sticker = entity;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Differs from the other constructor only in parameter order; both set the same three fields.
     */
    public StickerActionListener(ChatPanelHolder adapter, StickerEntity entity, int position) {
        this.adapter = adapter;
        this.sticker = entity;
        this.position = position;
    }

    // === DialogClickListener.onClick(int) ===

    @Override
    public void onClick(int which) {
        StickerEntity sticker = this.sticker;
        ChatPanelHolder adapter = this.adapter;
        int position = this.position;

        if (which == 1) {
            WKBaseModel baseModel = ApiHolder.sharedHelper;
            int emojiId = sticker.emojiId;
            StickerActionListener listener = new StickerActionListener(adapter, sticker, position);
            JSONObject params = new JSONObject();
            params.put("emojiId", Integer.valueOf(emojiId));
            baseModel.request(WKBaseModel.createService(UserApi.class).deleteEmoji(params), new ResourceHolder(listener, 8));
        } else {
            // Any other button cancels: the delete badge is cleared and only that row is redrawn.
            sticker.showDelete = false;
            adapter.stickerAdapter.notifyItemChanged(position);
        }
    }

    // === ItemClickListener.onResult(int, String) ===

    @Override
    public void onResult(int code, String msg) {
        ChatPanelHolder adapter = this.adapter;
        StickerEntity sticker = this.sticker;

        // On 200, the sticker is removed from the adapter data and its row. The local sticker_tab
        // row with this emoji_id and platform 0 is then deleted. Other codes only show the
        // message.
        if (code == 200) {
            List<StickerEntity> stickerList = (List) adapter.stickerAdapter.getData();
            stickerList.remove(sticker);
            adapter.stickerAdapter.notifyItemRemoved(position);

            String itemId = String.valueOf(sticker.emojiId);

            AppDatabase.instance.getDb().delete("sticker_tab", "emoji_id=? AND platform=?", new String[]{itemId, "0"});
        } else {
            ToastHelper.instance.showToast(msg);
        }
    }
}
