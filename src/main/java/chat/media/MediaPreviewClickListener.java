/*
 * Handles taps on a tile of a mixed message's media grid. On each tap it rebuilds, from the
 * message's items, one preview URL per item and a LocalMedia list in which videos use their video
 * URL. It then passes the outer adapter's m() value, the tapped position and the LocalMedia list
 * to c_2.h.
 */
package chat.media;

import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import media.MixedMediaLayout;

// Spracuvava kliknutia na obrazky
public final class MediaPreviewClickListener implements OnItemClickListener {
    public MediaPreviewClickListener(PinnedMessageAdapter2 pinnedMessageAdapter2, WKMixedMessageContent wKMixedMessageContent) { this.adapter = pinnedMessageAdapter2; this.message = wKMixedMessageContent; }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> e, View view, int position) {
        PinnedMessageAdapter2 adapter = this.adapter;
        WKMixedMessageContent wkMessage = this.message;
        WKMixedMessageContent.MixedContent body = wkMessage.content;
        // A message without content or items ignores the tap.
        if (body == null || body.items == null) { return; }
        List<WKMixedMessageContent.MediaItem> mediaList = body.items;
        ArrayList<String> imagesList = new ArrayList<>(mediaList.size());
        ArrayList<LocalMedia> picturesList = new ArrayList<>(mediaList.size());
        for (int i = 0; i<mediaList.size();i++) {
            WKMixedMessageContent.MediaItem m = mediaList.get(i);
            String imageUrl = MixedMediaLayout.getPreviewUrl(m);
            imagesList.add(imageUrl);
            // imagesList keeps the preview URL. Only a video's LocalMedia entry switches to its
            // video URL, and empty URLs are left out of picturesList alone.
            if ("video".equals(m.mediaType)) { imageUrl = MixedMediaLayout.getVideoUrl(m); }
            if (!TextUtils.isEmpty(imageUrl)) { picturesList.add(LocalMedia.generateHttpAsLocalMedia(imageUrl)); }
        }
        // Each item adds one imagesList entry, so this runs whenever there is at least one item,
        // even if every URL was empty and picturesList is empty.
        if (!imagesList.isEmpty()) { androidx.core.util.c_2.h(adapter.m(), position, picturesList, null); }
    }

    public final PinnedMessageAdapter2 adapter;
    public final WKMixedMessageContent message;

}
