/*
 * Binds each media entry of a mixed message to one cell of the chat_item_media_mixed_media layout,
 * sized to the entry's display width and height. For each cell, convert hides the blur overlay,
 * shows a play icon and duration for non-image entries, and picks a local file when one exists
 * with content, otherwise the remote address passed through MediaUrlHelper.resolve. It then passes
 * that source and the size to ImageLoaderHolder.imageLoader.
 */
package chat.media;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.ui.components.FilterImageView;
import com.chat.base.views.CircularProgressView;
import com.chat.base.views.blurview.ShapeBlurView;
import com.chat.uikit.R;
import com.lorvevan.wukongim.msgmodel.WKMixedMessageContent;

import java.io.File;
import java.util.List;

import app.captcha.AppFormatters;
import app.imageloader.ImageLoaderHolder;

/**
 * Adapter
 * 负责将数据（MediaItem）与视图（ViewHolder）进行绑定
 */
public final class MixedMediaAdapter extends BaseQuickAdapter {


    /**
     * The base adapter holds this list, so each item that reaches convert is one of these
     * MediaItem entries.
     */
    public MixedMediaAdapter(List<WKMixedMessageContent.MediaItem> data) {
        super(R.layout.chat_item_media_mixed_media, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        // The cast assumes every item is a MediaItem, so any other item type added to the adapter
        // throws ClassCastException here.
        WKMixedMessageContent.MediaItem itemData = (WKMixedMessageContent.MediaItem) item;
        // The position is looked up only for the log line below.
        int position = getItemPosition(itemData);

        FrameLayout videoLayout = (FrameLayout) holder.getView(R.id.videoLayout);
        FilterImageView coverView = (FilterImageView) holder.getView(R.id.coverView);
        ImageView videoPlayIv = (ImageView) holder.getView(R.id.videoPlayIv);
        TextView durationTv = (TextView) holder.getView(R.id.durationTv);
        ShapeBlurView blurView = (ShapeBlurView) holder.getView(R.id.blurView);
        TextView progressTv = (TextView) holder.getView(R.id.progressTv);
        CircularProgressView progressView = (CircularProgressView) holder.getView(R.id.progressView);
        coverView.setRadius(0, 0, 0, 0);
        int width = itemData.displayWidth;
        int height = itemData.displayHeight;
        Log.d("MixedMedia", "消息气泡内嵌套的recycler convert: width=" + width + "  height=" + height + "   position=" + position + " item.url=" + itemData.url);

        // The blur overlay is hidden on every bind, so a recycled cell never keeps it showing.
        blurView.setVisibility(View.GONE);

        // 设置图片的宽高
        ViewGroup.LayoutParams videoLayoutParams = videoLayout.getLayoutParams();
        // The frame, cover and blur views all get the same display size so that they line up; for
        // example, a 240x320 item makes all three views 240x320 pixels.
        videoLayoutParams.width = width;
        videoLayoutParams.height = height;
        videoLayout.setLayoutParams(videoLayoutParams);
        ViewGroup.LayoutParams coverLayoutParams = coverView.getLayoutParams();
        coverLayoutParams.width = width;
        coverLayoutParams.height = height;
        coverView.setLayoutParams(coverLayoutParams);
        ViewGroup.LayoutParams blurLayoutParams = blurView.getLayoutParams();
        blurLayoutParams.width = width;
        blurLayoutParams.height = height;
        blurView.setLayoutParams(blurLayoutParams);

        // Only a mediaType of exactly "image" hides the play icon and duration; any other value,
        // including null, shows them.
        int visibility = "image".equals(itemData.mediaType) ? View.GONE : View.VISIBLE;
        videoPlayIv.setVisibility(visibility);
        durationTv.setVisibility(visibility);

        //时长

        if ("video".equalsIgnoreCase(itemData.mediaType)) {
            // The duration text is filled only for video, matched without regard to case, so
            // "VIDEO" gets a formatted duration while other types get an empty string.
            durationTv.setText(AppFormatters.durationFormatter.format(itemData.duration));
        } else {
            durationTv.setText("");
        }
        // 加载封面图片
        String url = "";
        // For video, the cover comes from the local cover file if it exists and is non-empty, then
        // from the resolved cover field, and otherwise is an empty string; for example, a
        // zero-length local file falls through to cover.
        if ("video".equals(itemData.mediaType)) {
            if (!TextUtils.isEmpty(itemData.localCoverPath)) {
                File localCoverFile = new File(itemData.localCoverPath);
                if (localCoverFile.exists() && localCoverFile.length() > 0) {
                    url = localCoverFile.getAbsolutePath();
                } else if (!TextUtils.isEmpty(itemData.cover)) {
                    url = MediaUrlHelper.resolve(itemData.cover);
                } else {
                    url = "";
                }
            } else if (!TextUtils.isEmpty(itemData.cover)) {
                url = MediaUrlHelper.resolve(itemData.cover);
            } else {
                url = "";
            }
        } else {
            // Other types follow the same order using localPath and url, so they show their own
            // file rather than a cover.
            if (!TextUtils.isEmpty(itemData.localPath)) {
                File localFile = new File(itemData.localPath);
                if (localFile.exists() && localFile.length() > 0) {
                    url = localFile.getAbsolutePath();
                } else if (!TextUtils.isEmpty(itemData.url)) {
                    url = MediaUrlHelper.resolve(itemData.url);
                } else {
                    url = "";
                }
            } else if (!TextUtils.isEmpty(itemData.url)) {
                url = MediaUrlHelper.resolve(itemData.url);
            } else {
                url = "";
            }
        }


        // When neither source is available, an empty url is still passed along with the display
        // size.
        ImageLoaderHolder.imageLoader.m(getContext(), coverView, url, width, height);

    }


}
