/*
 * Binds pinned chat messages into list rows, choosing the visible views from the payload's type.
 * Each bind sets the time and the sender's name, avatar and category. It then shows an image, a
 * GIF, a video cover, a grid of mixed media, or rendered text. Mixed rows keep their
 * GridLayoutManager and inner MixedMediaAdapter as view tags so later binds reuse them.
 * parseMixedContent turns the mixed payload's JSON into the model that the grid and
 * MediaPreviewClickListener read.
 */
package chat.media;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.captcha.AppFormatters;

import click.ClickDispatcher;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.ui.components.AvatarView;
import com.chat.uikit.R;
import com.chat.uikit.enity.WKPinnedMsg;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall.a_2;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import json.JsonParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.MixedMediaLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.TextRenderer;

import app.captcha.DensityUtils;
import app.captcha.ListUtils;

public final class PinnedMessageAdapter2 extends com.chad.library.adapter.base.e {
    /**
     * View-tag keys under which each rvMedias view keeps its own GridLayoutManager and
     * MixedMediaAdapter, so a recycled row reuses them instead of building new ones.
     */
    public static final int TAG_LAYOUT_MANAGER = R.id.tag_layout_manager;
    public static final int TAG_INNER_ADAPTER = R.id.tag_inner_adapter;
    public PinnedMessageAdapter2(int i, List list) { super(i, list); }

    /**
     * Binds one row. Every type branch below sets the visibility of the same seven views
     * (progressView, playIv, contentTv, contentLayout, gifIv, imageView, rvMedias), so nothing
     * from a recycled row's earlier type stays visible.
     */
    @Override
    public final void j(BaseViewHolder baseViewHolder, Object o) {
        // The item must be a MessagesDTO, or the cast throws ClassCastException. Its timestamp is
        // in seconds and is multiplied in long arithmetic through 1000L, so 90 becomes 90000 ms
        // without int overflow. A null timestamp throws on intValue.
        WKPinnedMsg.MessagesDTO payload = (WKPinnedMsg.MessagesDTO) o;

        // Set message timestamp
        baseViewHolder.setText(R.id.timeTv, AppFormatters.formatDateTime(payload.timestamp.intValue() * 1000L));

        // --- Avatar & channel info ---
        AvatarView avatarView = baseViewHolder.getView(R.id.avatarView);
        avatarView.setSize(40f);
        // Sender info is set only when from_uid is non-empty; otherwise nameTv, categoryTv and the
        // avatar keep what the recycled row showed.
        if (!TextUtils.isEmpty(payload.from_uid)) {

            // Try to fetch channel info
            WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(payload.from_uid, (byte) 1);

            // categoryTv is visible only when the channel is cached and its robot field is 1. An
            // uncached sender hides it.
            baseViewHolder.setGone(R.id.categoryTv, channel == null || channel.robot != 1);

            if (channel != null) {
                // Channel is loaded, update UI
                baseViewHolder.setText(R.id.nameTv, channel.channelName);
                avatarView.showAvatar(channel, false);
            } else {
                // Channel not cached: show avatar by id and fetch channel info
                avatarView.showAvatarById(payload.from_uid, (byte) 1);
                // nameTv is not set on this path, so a recycled row keeps its earlier name until a
                // later bind finds the channel cached.
                WKIM.getInstance().getChannelManager().fetchChannelInfo(payload.from_uid, (byte) 1);
            }
        }

        // --- Content handling ---
        WKPinnedMsg.MessagesDTO.PayloadDTO pl = payload.payload;
        // pl must be non-null. Types 2, 3, 5 and 17 get media layouts, and every other type,
        // including unknown ones, falls to the text branch.
        switch (pl.type) {
            case 2: // Image
                baseViewHolder.setGone(R.id.progressView, true);
                baseViewHolder.setGone(R.id.playIv, true);
                baseViewHolder.setGone(R.id.contentTv, true);
                baseViewHolder.setGone(R.id.contentLayout, false);
                baseViewHolder.setGone(R.id.gifIv, true);
                baseViewHolder.setGone(R.id.imageView, false);
                baseViewHolder.setGone(R.id.rvMedias, true);

                String photoUrl;
                // The local copy wins when its path is non-empty and JsonParams.fileExists accepts
                // it. An empty path or a missing file falls back to the server url through
                // getShowUrl.
                if (!TextUtils.isEmpty(payload.payload.localPath)) {
                    photoUrl = payload.payload.localPath;
                    if (!JsonParams.fileExists(photoUrl)) { photoUrl = MediaUrlHelper.getShowUrl(payload.payload.url); }
                } else { photoUrl = MediaUrlHelper.getShowUrl(payload.payload.url); }
                androidx.core.util.c_2.n(m(), photoUrl, baseViewHolder.getView(R.id.imageView));
                // The listener captures this bind's photoUrl and payload, so a reused view's click
                // uses its current values.
                baseViewHolder.getView(R.id.imageView).setOnClickListener(new a_2(this, photoUrl, payload, baseViewHolder, 5));

                ViewGroup.LayoutParams params = baseViewHolder.getView(R.id.imageView).getLayoutParams();

                // getImageSize yields {width, height}. The image view and contentLayout receive
                // the same pair, so the frame matches the picture.
                int[] size = ListUtils.getImageSize(payload.payload.width, payload.payload.height);
                params.height = size[1];
                params.width = size[0];
                baseViewHolder.getView(R.id.imageView).setLayoutParams(params);
                FrameLayout parent = baseViewHolder.getView(R.id.contentLayout);
                parent.getLayoutParams().height = size[1];
                parent.getLayoutParams().width = size[0];

                break;
            case 3: // GIF
                baseViewHolder.setGone(R.id.progressView, true);
                baseViewHolder.setGone(R.id.playIv, true);
                baseViewHolder.setGone(R.id.contentTv, true);
                baseViewHolder.setGone(R.id.imageView, true);
                baseViewHolder.setGone(R.id.gifIv, false);
                baseViewHolder.setGone(R.id.contentLayout, true);
                baseViewHolder.setGone(R.id.rvMedias, true);

                // GIFs always load from getShowUrl of the remote url; no local path is checked.
                androidx.core.util.c_2.n(m(), MediaUrlHelper.getShowUrl(payload.payload.url), baseViewHolder.getView(R.id.gifIv));

                break;
            case 5: // Video
                baseViewHolder.setGone(R.id.contentTv, true);
                baseViewHolder.setGone(R.id.contentLayout, false);
                baseViewHolder.setGone(R.id.imageView, false);
                baseViewHolder.setGone(R.id.gifIv, true);

                // Unlike the image branch, video shows progressView and playIv over the cover.
                baseViewHolder.setGone(R.id.progressView, false);
                baseViewHolder.setGone(R.id.playIv, false);
                baseViewHolder.setGone(R.id.rvMedias, true);
                String pathOrUrl;
                // The cover starts as the remote cover url and switches to coverLocalPath only
                // when that path is non-empty and File.exists is true. For example, a deleted
                // local file falls back to the remote url.
                if (!TextUtils.isEmpty(payload.payload.coverLocalPath)) {
                    pathOrUrl = MediaUrlHelper.getShowUrl(payload.payload.cover);
                    File cover = new File(payload.payload.coverLocalPath);
                    if (cover.exists()) {
                        pathOrUrl = payload.payload.coverLocalPath;
                    }
                } else { pathOrUrl = MediaUrlHelper.getShowUrl(payload.payload.cover); }
                androidx.core.util.c_2.n(m(), pathOrUrl, baseViewHolder.getView(R.id.imageView));
                baseViewHolder.getView(R.id.imageView).setOnClickListener(new ClickDispatcher(14, this, payload));

                ViewGroup.LayoutParams params2 = baseViewHolder.getView(R.id.imageView).getLayoutParams();
                // Sized the same way as the image branch, with both views taking the same width
                // and height.
                int[] size2 = ListUtils.getImageSize(payload.payload.width, payload.payload.height);
                params2.height = size2[1];
                params2.width = size2[0];
                baseViewHolder.getView(R.id.imageView).setLayoutParams(params2);
                FrameLayout parent2 = baseViewHolder.getView(R.id.contentLayout);
                parent2.getLayoutParams().height = size2[1];
                parent2.getLayoutParams().width = size2[0];


                break;
            case 17: // Mixed media
                // The mixed payload is JSON text. On JSONException the trace is printed and
                // content stays as the new WKMixedMessageContent set it; later reads check for
                // null content and null items.
                String m_rawContent = pl.content;
                WKMixedMessageContent m_wkMixedMessageContent = new WKMixedMessageContent();
                try {
                    JSONObject jsonObject = new JSONObject(m_rawContent);
                    m_wkMixedMessageContent.content = parseMixedContent(jsonObject);
                } catch (JSONException e) { e.printStackTrace(); }

                // The text is the title, replaced by a non-empty content_edit.content. contentTv
                // hides when the result is empty, for example with no title and no edit.
                String m_messageText = "";
                if (m_wkMixedMessageContent.content != null && !TextUtils.isEmpty(m_wkMixedMessageContent.content.title)) {
                    m_messageText = m_wkMixedMessageContent.content.title;
                }
                if (payload.message_extra != null && payload.message_extra.content_edit != null) {
                    if (!TextUtils.isEmpty(payload.message_extra.content_edit.content)) {
                        m_messageText = payload.message_extra.content_edit.content;
                    }
                }
                baseViewHolder.setText(R.id.contentTv, m_messageText);
                baseViewHolder.setGone(R.id.contentTv, TextUtils.isEmpty(m_messageText));

                baseViewHolder.setGone(R.id.contentLayout, true);
                baseViewHolder.setGone(R.id.gifIv, true);
                baseViewHolder.setGone(R.id.imageView, true);
                baseViewHolder.setGone(R.id.progressView, true);
                baseViewHolder.setGone(R.id.playIv, true);
                baseViewHolder.setGone(R.id.rvMedias, false);
                RecyclerView recyclerView = baseViewHolder.getView(R.id.rvMedias);

                // Grid width is 75% of the screen width when channel_type is 2, else 85%. On a
                // 1080 px screen that gives 810 or 918 px, truncated by the int cast.
                int baseWidth = (payload.channel_type == 2) ? (int)(DensityUtils.displayMetrics.widthPixels * 0.75f) : (int)(DensityUtils.displayMetrics.widthPixels * 0.85f);
                int mediaWidth = baseWidth;
                List<WKMixedMessageContent.MediaItem> mediaItems = m_wkMixedMessageContent.content != null ? m_wkMixedMessageContent.content.items : null;
                // Missing items become an empty list, so the sizing, cache size and adapter calls
                // below never get null.
                if (mediaItems == null) { mediaItems = new ArrayList<>(); }

                // For example, a single 300×600 item takes getImageSize(300, 600)[0], while a
                // single 600×300 item, or two items, keep baseWidth.
                if (mediaItems.size() == 1 && mediaItems.get(0).width < mediaItems.get(0).height) { mediaWidth = ListUtils.getImageSize(mediaItems.get(0).width, mediaItems.get(0).height)[0]; } // Získaj šírku z ListUtils, nastavená šírka sa uplatňuje iba vtedy, keď je médium orientované na výšku. Táto šírka sa používa iba vtedy, keď je v správe iba jeden obrázok.

                // applyWidth runs on the list before calculateHeight reads it, and the grid is
                // then sized to mediaWidth by mediaHeight.
                MixedMediaLayout.applyWidth(mediaWidth, mediaItems);
                int mediaHeight = MixedMediaLayout.calculateHeight(mediaItems);

                recyclerView.setHasFixedSize(true);
                // Keeps one cached view per item, or 10 when the list is empty.
                recyclerView.setItemViewCacheSize(mediaItems.isEmpty() ? 10 : mediaItems.size());

                // The 6-span manager is built once per RecyclerView and kept under its tag. Only
                // the span lookup is swapped, since a recycled row may hold a different item
                // count.
                GridLayoutManager manager = (GridLayoutManager) recyclerView.getTag(TAG_LAYOUT_MANAGER);
                if (manager == null) {
                    manager = new GridLayoutManager(m(), 6);
                    recyclerView.setTag(TAG_LAYOUT_MANAGER, manager);
                    recyclerView.setLayoutManager(manager);
                }
                manager.setSpanSizeLookup(new MediaSpanSizeLookup(mediaItems.size()));

                ViewGroup.LayoutParams layoutParams1 = recyclerView.getLayoutParams();
                layoutParams1.width = mediaWidth;
                layoutParams1.height = mediaHeight;
                recyclerView.setLayoutParams(layoutParams1);

                MixedMediaAdapter mediaAdapter = (MixedMediaAdapter) recyclerView.getTag(TAG_INNER_ADAPTER);
                if (mediaAdapter == null) {
                    // The inner adapter is created only on the first bind of this view. Later
                    // binds pass in the new items.
                    mediaAdapter = new MixedMediaAdapter(mediaItems);
                    recyclerView.setAdapter(mediaAdapter);
                    recyclerView.setTag(TAG_INNER_ADAPTER, mediaAdapter);
                } else { mediaAdapter.setList(mediaItems); }
                // The click listener carries the message bound now, so a reused row previews its
                // own media.
                mediaAdapter.setOnItemClickListener(new MediaPreviewClickListener(this, m_wkMixedMessageContent));

                break;
            default: // other type
                // Uses the same edit override as the mixed branch: a non-empty
                // content_edit.content replaces pl.content.
                String content = pl.content;
                if (payload.message_extra != null && payload.message_extra.content_edit != null) {
                    if (!TextUtils.isEmpty(payload.message_extra.content_edit.content)) {
                        content = payload.message_extra.content_edit.content;
                    }
                }

                TextRenderer.render(m(), baseViewHolder.getView(R.id.contentTv), content, 0.6f);
                TextView tv = baseViewHolder.getView(R.id.contentTv);
                // LinkMovementMethod lets link spans in the rendered text respond to taps.
                tv.setMovementMethod(LinkMovementMethod.getInstance());
                baseViewHolder.setGone(R.id.contentTv, false);
                baseViewHolder.setGone(R.id.contentLayout, true);
                baseViewHolder.setGone(R.id.gifIv, true);
                baseViewHolder.setGone(R.id.imageView, true);
                baseViewHolder.setGone(R.id.progressView, true);
                baseViewHolder.setGone(R.id.playIv, true);
                baseViewHolder.setGone(R.id.rvMedias, true);
                break;
        }
    }

    /**
     * Reads the title and items keys into a MixedContent. Absent keys leave fields as the new
     * objects set them, and array elements that are not objects are skipped. For example,
     * {"title":"T","items":[{"url":"a","width":300},5]} gives title T and one item with url a and
     * width 300.
     */
    public static WKMixedMessageContent.MixedContent parseMixedContent(JSONObject object) {
        WKMixedMessageContent.MixedContent content = new WKMixedMessageContent.MixedContent();
        if (object.has("title")) { content.title = object.optString("title"); }
        if (object.has("items")) {
            ArrayList<WKMixedMessageContent.MediaItem> mediaItems = new ArrayList<>();
            JSONArray itemsArray = object.optJSONArray("items");
            // An items value that is not an array returns early, leaving content.items unassigned.
            if (itemsArray == null) { return content; }
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject itemObj = itemsArray.optJSONObject(i);
                if (itemObj != null) {
                    WKMixedMessageContent.MediaItem item = new WKMixedMessageContent.MediaItem();

                    if (itemObj.has("mediaType")) {
                        item.mediaType = itemObj.optString("mediaType");
                    }
                    if (itemObj.has("url")) {
                        item.url = itemObj.optString("url");
                    }
                    // optInt and optLong return 0 for values that are not numbers.
                    if (itemObj.has("width")) {
                        item.width = itemObj.optInt("width");
                    }
                    if (itemObj.has("height")) {
                        item.height = itemObj.optInt("height");
                    }
                    if (itemObj.has("duration")) {
                        item.duration = itemObj.optLong("duration");
                    }
                    if (itemObj.has("cover")) {
                        item.cover = itemObj.optString("cover");
                    }
                    if (itemObj.has("size")) {
                        item.size = itemObj.optLong("size");
                    }
                    if (itemObj.has("extension")) {
                        item.extension = itemObj.optString("extension");
                    }
                    if (itemObj.has("localPath")) {
                        item.localPath = itemObj.optString("localPath");
                    }

                    mediaItems.add(item);
                }
            }

            // Assigned only when items is an array; an empty array yields an empty list.
            content.items = mediaItems;
        }
        return content;
    }

}
