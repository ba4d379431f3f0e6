/*
 * Passes the game's icon through MediaUrlHelper.getShowUrl and loads the result into the
 * ImageView; Glide.with(imageView) ties the load to that view's lifecycle.
 */
package game;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.msg.model.WKGameContent;

import holder.ItemHolder;

/**
 * Binds a game message: the game's icon is loaded into the row's image.
 */
public class GameMessageBinder {
    public void bindGame(WKGameContent.GameContent game, ImageView imageView, ItemHolder holder) {
        Glide.with(imageView).load(MediaUrlHelper.getShowUrl(game.icon)).into(imageView);
    }
}
