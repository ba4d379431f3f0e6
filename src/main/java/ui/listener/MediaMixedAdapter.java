/*
 * Sizes the tiles of a media grid. The constructor precomputes one width and height Pair per item,
 * based on the screen width minus 32dp and a 2dp gap. The layout for each item depends on the
 * total item count. onBindViewHolder reads the Pair for each position, applies it to the cover and
 * blur views, and shows video details for non-image items. Because imageSizes is indexed by
 * position, computeImageSizes must run again whenever items grows, or get(position) throws for the
 * new rows.
 */
package ui.listener;

import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chat.base.R;
import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.chat.base.msg.mediamixed.ActMediaMixed;
import com.chat.base.ui.components.FilterImageView;

import app.image.DurationFormatter;
import app.util.MixedHandler;
import app.captcha.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public final class MediaMixedAdapter extends RecyclerView.Adapter {

    public final ActMediaMixed activity;
    public final GridLayoutManager layoutManager;
    public final ArrayList items;
    /**
     * Holds one Pair of (width, height) per item index, replaced as a whole on each computation.
     */
    public ArrayList imageSizes;

    public MediaMixedAdapter(ActMediaMixed activity, GridLayoutManager layoutManager, ArrayList items) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.items = items;
        computeImageSizes();
    }

    public final void computeImageSizes() {
        int itemCount = items.size();
        ArrayList sizes = new ArrayList<>();
        if (itemCount > 0) {
            for (int i = 0; i < itemCount; i++) {
                int screenWidth = activity.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(32f);
                int gap = DensityUtils.dp2px(2f);
                Pair dimens;
                // Counts of 1 to 6 each have their own case, and any larger count maps to -1.
                switch (itemCount <= 6 ? itemCount : -1) {
                    case 1:
                        int s1 = screenWidth - gap * 2;
                        dimens = new Pair<>(s1, s1);
                        break;
                    case 2:
                        // For two items there are two square columns sharing three gaps. With
                        // usable width 1000 and gap 4, each side is (1000-12)/2 = 494.
                        int s2 = (screenWidth - gap * 3) / 2;
                        dimens = new Pair<>(s2, s2);
                        break;
                    case 3:
                        // The first item spans the row at two-column height, and the other two are
                        // two-column squares.
                        if (i == 0) {
                            dimens = new Pair<>(screenWidth - gap * 2, (screenWidth - gap * 3) / 2);
                        } else {
                            int s3 = (screenWidth - gap * 3) / 2;
                            dimens = new Pair<>(s3, s3);
                        }
                        break;
                    case 4:
                        // The first item spans the row at three-column height, and the remaining
                        // three are three-column squares.
                        if (i == 0) {
                            dimens = new Pair<>(screenWidth - gap * 2, (screenWidth - gap * 4) / 3);
                        } else {
                            int s4 = (screenWidth - gap * 4) / 3;
                            dimens = new Pair<>(s4, s4);
                        }
                        break;
                    case 5:
                        // The first two items take two-column width at three-column height, and
                        // the last three are three-column squares.
                        int first = (screenWidth - gap * 3) / 2;
                        int rest = (screenWidth - gap * 4) / 3;
                        if (i < 2) {
                            dimens = new Pair<>(first, rest);
                        } else {
                            dimens = new Pair<>(rest, rest);
                        }
                        break;
                    case 6:
                        int s6 = (screenWidth - gap * 4) / 3;
                        dimens = new Pair<>(s6, s6);
                        break;
                    case -1:
                        // More than six items: the leading row holds the remainder of a three-column grid
                        int mod = itemCount % 3;
                        if (mod == 0) mod = 3;
                        int rest2 = (screenWidth - gap * 4) / 3;
                        if (i < mod) {
                            int w;
                            switch (mod) {
                                case 1:
                                    w = screenWidth - gap * 2;
                                    break;
                                case 2:
                                    w = (screenWidth - gap * 3) / 2;
                                    break;
                                case 3:
                                    w = rest2;
                                    break;
                                default:
                                    w = 0;
                            }
                            dimens = new Pair<>(w, rest2);
                            // This break leaves the inner switch the same way the break after the
                            // else does.
                            break;
                        } else {
                            dimens = new Pair<>(rest2, rest2);
                        }
                        break;
                    default:
                        dimens = new Pair<>(0, 0);
                }

                Log.d("MediaMixedPop", String.format("getImageSize: 当前是第%s 个位置的图片，图片宽度：%s,图片高度：%s", i + 1, dimens.first, dimens.second));
                sizes.add(dimens);
            }
        }
        this.imageSizes = sizes;
    }


    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder)holder;
        Pair pairSize = (Pair)this.imageSizes.get(position);
        ChooseResult chooseResult = (ChooseResult)this.items.get(position);
        int imageVisibility;
        // The value 8 is View.GONE and 0 is View.VISIBLE, so images hide the duration and play
        // icon while other models show them.
        if (ChooseResultModel.image == chooseResult.model) {
            imageVisibility = 8;
        } else {
            imageVisibility = 0;
        }

        imageViewHolder.duration.setVisibility(imageVisibility);
        imageViewHolder.videoPlay.setVisibility(imageVisibility);
        // A grid with a single item shows no delete button or blur.
        if ( this.getItemCount() > 1) {
            imageViewHolder.deleteButton.setVisibility(0);
            imageViewHolder.blurView.setVisibility(0);
        } else {
            imageViewHolder.deleteButton.setVisibility(8);
            imageViewHolder.blurView.setVisibility(8);
        }

        if (ChooseResultModel.video == chooseResult.model) {
            // The result is divided by 1000 using integer division, so 65400 becomes 65 before
            // formatting.
            long duration = MixedHandler.getVideoDuration(chooseResult.path) / 1000L;
            TextView durationTv = imageViewHolder.duration;
            durationTv.setText(DurationFormatter.Companion.formatDuration(duration));
        } else {
            // Clearing the text keeps a recycled holder from showing a previous video's duration.
            imageViewHolder.duration.setText("");
        }
        FilterImageView coverView = imageViewHolder.cover;
        coverView.setRadius(0, 0, 0, 0);
        ViewGroup.LayoutParams coverLayoutParams = coverView.getLayoutParams();
        // The cover and blur views get the same precomputed size, so the overlay lines up with the
        // image.
        coverLayoutParams.width = (Integer)pairSize.first;
        coverLayoutParams.height = (Integer)pairSize.second;
        coverView.setLayoutParams(coverLayoutParams);
        ViewGroup.LayoutParams blurViewLayoutParams = imageViewHolder.blurView.getLayoutParams();
        blurViewLayoutParams.width = (Integer)pairSize.first;
        blurViewLayoutParams.height = (Integer)pairSize.second;
        imageViewHolder.blurView.setLayoutParams(blurViewLayoutParams);

        Glide.with(activity).load(chooseResult.path).into(coverView);

        // A fresh listener carries the position bound in this call.
        imageViewHolder.deleteButton.setOnClickListener(new ItemClickListener(this, position));
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The parent supplies layout params, while attachToRoot is false so that RecyclerView
        // attaches the view itself.
        View itemView = LayoutInflater.from(this.activity)
                .inflate(R.layout.item_pop_media_mixed, parent, false);
        ImageViewHolder holder = new ImageViewHolder(itemView);
        holder.cover = itemView.findViewById(R.id.coverView);
        holder.videoPlay = itemView.findViewById(R.id.videoPlayIv);
        holder.deleteButton = itemView.findViewById(R.id.deleteIv);
        holder.duration = itemView.findViewById(R.id.durationTv);
        holder.blurView = itemView.findViewById(R.id.blurView);
        return holder;
    }

}
