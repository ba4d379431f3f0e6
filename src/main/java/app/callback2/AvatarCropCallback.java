/*
 * Handles two steps of changing the logged-in user's avatar on MyHeadPortraitActivity.
 * onChooseResult takes the first picked image and passes its path to WKCropImageActivity through
 * the activity's cropLauncher. onResult gets a code and message: any code but 200 is shown as a
 * toast. On 200 it makes sure a channel record of type 1 exists for the login uid, stamps a new
 * avatar cache key, reloads the avatar view and sends "updateRtcUserInfo".
 */
package app.callback2;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.chat.base.act.WKCropImageActivity;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.glide.ChooseResult;
import com.chat.uikit.user.MyHeadPortraitActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import java.util.ArrayList;

import app.captcha.ListUtils;
import app.imageloader.ImageSelectCallback;
import messaging.MessageSender;
import callback.ItemClickListener;

public final class AvatarCropCallback implements ImageSelectCallback, ItemClickListener {
    public final MyHeadPortraitActivity activity;

    public AvatarCropCallback(MyHeadPortraitActivity myHeadPortraitActivity) {
        this.activity = myHeadPortraitActivity;
    }

    @Override
    // app.imageloader.ImageSelectCallback
    public void onChooseResult(ArrayList result) {
        // Only the first chosen item is used. If its path is empty or null, nothing is launched.
        if (ListUtils.isListNotEmpty(result)) {
            String str = ((ChooseResult) result.get(0)).path;
            if (TextUtils.isEmpty(str)) {
                return;
            }
            Intent intent = new Intent(this.activity, WKCropImageActivity.class);
            intent.putExtra("path", str);
            this.activity.cropLauncher.launch(intent);
        }
    }

    @Override
    // callback.ItemClickListener
    public void onResult(int code, String msg) {
        if (code != 200) {
            this.activity.showToast(msg);
            return;
        }
        // A missing channel, or one with an empty id, is replaced by a new channel of type 1 for
        // the login uid and saved. The cache key then has a record to go on.
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(MediaUrlHelper.getLoginUid(), (byte) 1);
        if (channel == null || TextUtils.isEmpty(channel.channelID)) {
            channel = new WKChannel();
            channel.channelType = (byte) 1;
            channel.channelID = MediaUrlHelper.getLoginUid();
            WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel);
        }
        // The current time in milliseconds gives a key that differs from earlier ones. It is
        // stored on the channel, written through updateAvatarCacheKey, and passed along with the
        // avatar URL when the view is reloaded.
        channel.avatarCacheKey = String.valueOf(System.currentTimeMillis());
        WKIM.getInstance().getChannelManager().updateAvatarCacheKey(MediaUrlHelper.getLoginUid(), (byte) 1, channel.avatarCacheKey);
        AppCompatImageView avatarView = MyHeadPortraitActivity.getBinding(this.activity).avatarView;
        androidx.core.util.c_2.k(this.activity, MediaUrlHelper.getAvatarUrl(channel.channelID, (byte) 1), channel.avatarCacheKey, avatarView);
        // Sent with the application context, after the avatar view has been given the new key.
        MessageSender.sender.send(this.activity.getApplicationContext(), "updateRtcUserInfo");
    }
}
