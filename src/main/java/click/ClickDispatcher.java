/*
 * Click listener for a pinned message. Only kind 14 acts on a click: it turns the payload's show
 * URL into a single LocalMedia and passes that list, index 0 and adapter.m() to c_2.h. Every other
 * kind ignores the click.
 */
package click;

import android.view.View;

import androidx.core.util.c_2;

import com.chat.base.config.MediaUrlHelper;
import com.chat.uikit.enity.WKPinnedMsg;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import chat.media.PinnedMessageAdapter2;

/**
 * Click on a pinned message's media; kind 14 plays the pinned video full screen.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final PinnedMessageAdapter2 adapter;
    public final WKPinnedMsg.MessagesDTO message;

    public ClickDispatcher(int kind, PinnedMessageAdapter2 adapter, WKPinnedMsg.MessagesDTO message) {
        this.kind = kind;
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        if (kind == 14) {
            ArrayList<LocalMedia> media = new ArrayList<>();
            media.add(LocalMedia.generateHttpAsLocalMedia(MediaUrlHelper.getShowUrl(message.payload.url)));
            c_2.h(adapter.m(), 0, media, null);
        }
    }
}
