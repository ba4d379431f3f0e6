/*
 * Robolectric tests cover the pinned-message list, received GIFs, an encrypted pinned video played
 * in the preview, album media sent under the user's upload limits, and stickers synced, added and
 * deleted from the emoji panel. Setup flows through loggedInAs, which creates a friend and saves a
 * session, and openChat, which stores a message from the friend, opens that chat from the
 * conversation list and waits for the user limits to load. pick skips the gallery UI by handing
 * LocalMedia built by media, from files written by picked, straight to the picture selector's
 * result listener. The fields uid and friend are set by loggedInAs and read by openChat and
 * pinned.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.base.config.PreferencesHelper;
import com.chat.base.msg.model.WKGifContent;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.chat.uikit.chat.PinnedListActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lorvevan.wukongim.msgmodel.WKImageContent;
import com.lorvevan.wukongim.msgmodel.WKMessageContent;
import com.lorvevan.wukongim.msgmodel.WKVideoContent;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import chat.media.MediaPreviewClickListener;
import harness.App;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import app.chat.service.UserLimitHolder;
import conversation.ChatItem;
import database.AppDatabase;
import server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Area 7: the pinned-message list, picked media under the upload limits, stickers; from a logged-in start. */
@RunWith(RobolectricTestRunner.class)
public class MediaStickerTest {
    /**
     * A new App for each test method, holding the server, the launched app and the UI helpers.
     */
    @Rule
    public final App app = new App();
    /**
     * The logged-in account's id, the receiver of every message stored by openChat and pinned.
     */
    private String uid;
    /** A GIF of one white pixel. */
    private static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAAAAAAALAAAAAABAAEAAAICRAEAOw==");
    /**
     * The account that sends every stored message; set by loggedInAs.
     */
    private String friend;

    /** A saved session of a new account on the stand-in, and a friend. */
    private void loggedIn() {
        loggedInAs(app.server.addAccount("13800000000", "123456", "Tester"));
    }

    /**
     * The given account must already exist on the server; it gets a friend and a saved session, so
     * launch skips the login screen.
     */
    private void loggedInAs(String account) {
        uid = account;
        app.server.addServerId("10001");
        friend = app.server.addAccount("13800000001", "123456", "Friend");
        // The friend's channel (type 1) is marked followed in this account's settings.
        app.server.state.channelSetting(account, friend, (byte) 1).put("follow", 1);
        app.savedSession(account, "Tester", false);
    }

    /** Launches, and opens the chat with the friend from the conversation list. */
    private ChatActivity openChat() {
        // The "hello" text lets the conversation list row be clicked by text.
        app.server.state.storeMessage(friend, uid, (byte) 1, null, payload(1, "hello", null));
        app.launch();
        app.waitFor(TabActivity.class);
        app.click("hello");
        ChatActivity chat = app.waitFor(ChatActivity.class);
        // The album tests read the user limits, so the chat is returned only once they have
        // loaded.
        assertTrue(app.waitFor(() -> UserLimitHolder.userLimitState.userLimit != null, App.SHOW_MS));
        return chat;
    }

    /**
     * Every payload claims a 100 by 80 size; content and url are stored even when null.
     */
    private static JSONObject payload(int type, String content, String url) {
        JSONObject payload = new JSONObject();
        payload.put("type", type);
        payload.put("content", content);
        payload.put("url", url);
        payload.put("width", 100);
        payload.put("height", 80);
        return payload;
    }

    /**
     * Writes a file of size zero bytes in the current activity's cache folder, so only its size
     * matters for the limit checks.
     */
    private File picked(String name, int size) throws Exception {
        File file = new File(app.current().getCacheDir(), name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /**
     * Stores a message from the friend and pins it; a non-null edit is stored as JSON, so "edited
     * x" becomes {"content":"edited x"}.
     */
    private void pinned(JSONObject payload, String edited) {
        State.Message message = app.server.state.storeMessage(friend, uid, (byte) 1, null, payload);
        message.contentEdit = edited == null ? null : "{\"content\":\"" + edited + "\"}";
        app.server.state.setPinned(message.messageId, true);
    }

    private static long count(String where) {
        // Counts sticker_tab rows in the app's own database that match the where clause.
        return DatabaseUtils.queryNumEntries(AppDatabase.instance.getDb(), "sticker_tab", where);
    }

    @Test
    public void pinnedMessagesShowEachKindEditedTextFirstAndForwardAnImage() {
        loggedIn();
        pinned(payload(2, null, "file/preview/a.jpg"), null);
        pinned(payload(1, "see http://example.com", null), "edited http://example.com");
        pinned(payload(5, null, "file/preview/c.jpg"), null);
        pinned(payload(17, "{\"title\":\"album\",\"items\":[{\"mediaType\":\"image\",\"url\":\"file/preview/d.jpg\",\"width\":100,\"height\":100},"
                + "{\"mediaType\":\"image\",\"url\":\"file/preview/e.jpg\",\"width\":100,\"height\":100}]}", null), null);
        // Five pinned messages: one each of three kinds, and two albums, one with two tiles and
        // one with a single tile.
        pinned(payload(17, "{\"title\":\"second album\",\"items\":[{\"mediaType\":\"image\",\"url\":\"file/preview/f.jpg\",\"width\":100,\"height\":100}]}", null), null);
        openChat();
        app.click("pinnedListIv");
        RecyclerView list = (RecyclerView) app.waitFor(PinnedListActivity.class).findViewById(R.id.recyclerView);
        // One row per pinned message.
        assertEquals(5, list.getAdapter().getItemCount());
        // Each row fills the screen: the list is scrolled to the row looked at.
        list.scrollToPosition(1);
        app.show("edited http://example.com");
        // The edited text replaces the original.
        assertEquals(null, app.find("see http://example.com"));
        list.scrollToPosition(3);
        app.show("album");
        RecyclerView tiles = (RecyclerView) app.show("rvMedias");
        // The first album shows one tile per item, two here.
        assertEquals(2, tiles.getAdapter().getItemCount());
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping a tile opens the picture selector's preview.
        assertTrue(app.screen(), app.waitFor(() -> app.current() instanceof PictureSelectorTransparentActivity, App.SHOW_MS));
        // Closing the preview returns to the pinned list for the next check.
        app.current().finish();
        app.waitFor(PinnedListActivity.class);
        // The second album's row, reused for the first album, previews the first album's media.
        list.setItemViewCacheSize(0);
        list.scrollToPosition(4);
        app.show("second album");
        list.scrollToPosition(0);
        app.show("imageView");
        list.scrollToPosition(3);
        app.show("album");
        BaseQuickAdapter<?, ?> albumTiles = (BaseQuickAdapter<?, ?>) ((RecyclerView) app.show("rvMedias")).getAdapter();
        // The reused row's tile listener must hold the first album's message, not the one bound
        // before.
        assertEquals("album", ((MediaPreviewClickListener) albumTiles.getOnItemClickListener()).message.content.title);
        list.scrollToPosition(0);
        app.click("imageView");
        app.click("转发");
        // Forwarding from the preview opens the chat chooser.
        app.waitFor(ChooseChatActivity.class);
    }

    @Test
    public void aReceivedGifShowsItsImageInTheChat() {
        loggedIn();
        app.server.state.putFile("a.gif", GIF);
        // The message's url points to the file just put on the server.
        app.server.state.storeMessage(friend, uid, (byte) 1, null, payload(3, null, "file/preview/a.gif"));
        openChat();
        ImageView gif = (ImageView) app.show("gifIv");
        // The image loads after the row shows, so the drawable is polled.
        assertTrue(app.waitFor(() -> gif.getDrawable() != null, App.SHOW_MS));
    }

    @Test
    public void aPinnedEncryptedVideoPlaysDecryptedInThePreview() throws Exception {
        loggedIn();
        // A short WAV: the player's default extractors read it without a decoder.
        ByteBuffer wav = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
        // A standard 44-byte PCM header: mono, 8000 Hz, 16 bits, so a byte rate of 16000 and a
        // block align of 2; the 8000 data bytes are 4000 samples, half a second.
        wav.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(8000);
        // FilesTest encrypts the bytes before they are served under the video's name, so playback
        // works only if the client decrypts them.
        app.server.state.putFile("movie.mp4", FilesTest.encrypted(wav.array()));
        pinned(payload(5, null, "file/preview/movie.mp4"), null);
        openChat();
        app.click("pinnedListIv");
        app.waitFor(PinnedListActivity.class);
        app.click("imageView");
        app.click("iv_play_video");
        // The player is found by searching the current window's views.
        Player player = playerIn(app.current().getWindow().getDecorView()).getPlayer();
        // Waits for either tracks or an error, so a failure ends the wait too.
        assertTrue(app.screen(), app.waitFor(() -> !player.getCurrentTracks().isEmpty() || player.getPlayerError() != null, App.SHOW_MS));
        assertEquals(null, player.getPlayerError());
        // The WAV's PCM shows up as a raw audio track.
        assertEquals("audio/raw", player.getCurrentTracks().getGroups().get(0).getTrackFormat(0).sampleMimeType);
    }

    /**
     * Depth-first search of the view tree; returns the first PlayerView found, or null if there is
     * none.
     */
    private static PlayerView playerIn(View view) {
        if (view instanceof PlayerView) {
            return (PlayerView) view;
        }
        // The loop condition also stops at leaves, which are not ViewGroups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            PlayerView found = playerIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void albumSendsPickedMediaUnderTheUploadLimitsAndRefusesWithoutTheRight() throws Exception {
        String me = app.server.addAccount("13800000000", "123456", "Tester");
        // A limit of 2 makes anything over 2 MiB too big, as the toast below says.
        app.server.state.setUserLimit(me, "uploadPictureOrVideoMax", 2);
        loggedInAs(me);
        ChatActivity chat = openChat();
        File clip = picked("clip.mp4", 4000);
        DataSource video = DataSource.toDataSource(clip.getPath());
        // A duration of 3500 ms, which the message keeps as 3 whole seconds.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "3500");
        // A frame gives the video a cover to upload.
        ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        File gif = picked("anim.gif", 0);
        Files.write(gif.toPath(), GIF);
        // big.jpg is 3 times 1048576 bytes, 3 MiB, over the limit; the other three are small.
        pick("wk_chat_toolbar_album", media(picked("big.jpg", 3 * 1048576), "image/jpeg"), media(picked("small.jpg", 3000), "image/jpeg"),
                media(clip, "video/mp4"), media(gif, "image/gif"));
        assertEquals("文件不能超过2M", app.toast());
        // The small image, the video with its cover, and the GIF are uploaded; the big image is not.
        assertTrue(app.screen(), app.waitFor(() -> app.server.state.files.size() == 4, App.SHOW_MS));
        List<WKMessageContent> sent = new ArrayList<>();
        // The first chat item is the "hello" message from openChat, so it is skipped.
        for (ChatItem item : chat.adapter.items.subList(1, chat.adapter.items.size())) {
            sent.add(item.message.baseContentMsgModel);
        }
        // The sent messages keep the picked order, with the big image dropped.
        assertEquals(Arrays.asList(WKImageContent.class, WKVideoContent.class, WKGifContent.class),
                sent.stream().map(Object::getClass).collect(Collectors.toList()));
        assertEquals(3, ((WKVideoContent) sent.get(1)).second);
        // The cover is filled in after its upload, so it is polled.
        assertTrue(app.waitFor(() -> !TextUtils.isEmpty(((WKVideoContent) sent.get(1)).cover), App.SHOW_MS));
        // Taken away on the server too, so that a timed limit sync in between keeps it taken.
        app.server.state.setUserLimit(me, "uploadPictureOrVideo", 0);
        // The client's copy is changed too, so the check below refuses at once.
        UserLimitHolder.userLimitState.userLimit.uploadPictureOrVideo = 0;
        pick("wk_chat_toolbar_album", media(picked("other.jpg", 3000), "image/jpeg"));
        assertEquals("你没有上传图片或视频的权限", app.toast());
    }

    @Test
    public void stickersSyncIntoTheTableAndAreAddedAndDeletedInTheEmojiPanel() throws Exception {
        String owner = app.server.addAccount("13800000002", "123456", "Owner");
        // Two stickers, ids 1 and 2, with versions "1" and "2".
        for (int i = 1; i <= 2; i++) {
            JSONObject sticker = new JSONObject();
            sticker.put("emojiId", i);
            sticker.put("emojiUrl", "file/preview/s" + i + ".gif");
            sticker.put("version", String.valueOf(i));
            app.server.state.accounts.get(owner).stickers.add(sticker);
        }
        // Sensitive words are synced together with the stickers and checked below.
        app.server.state.sensitiveWords.put("version", 3);
        app.server.state.sensitiveWords.put("tips", "contains a banned word");
        app.server.state.sensitiveWords.put("list", Arrays.asList("badword"));
        loggedInAs(owner);
        ChatActivity chat = openChat();
        // Both stickers land in the table with platform 0.
        assertTrue(app.waitFor(() -> count("platform=0 AND emoji_id>0") == 2, App.SHOW_MS));
        // A row with emoji_id -1 holds version '2', the higher of the two stickers' versions.
        assertEquals(1, count("emoji_id=-1 AND version='2'"));
        assertTrue(app.waitFor(() -> PreferencesHelper.getInstance().getString("wk_sensitive_words") != null, App.SHOW_MS));
        assertTrue(PreferencesHelper.getInstance().getString("wk_sensitive_words").contains("badword"));

        app.click("wk_chat_toolbar_emoji");
        // The panel shows the two synced stickers.
        assertEquals(2, chat.panelHolder.stickerAdapter.getItemCount());
        File smile = picked("smile.gif", 0);
        Files.write(smile.toPath(), GIF);
        // Too big, added, and a video, which ends the batch.
        pick("addIv", media(picked("large.gif", 600000), "image/gif"), media(smile, "image/gif"), media(picked("clip.mp4", 3000), "video/mp4"),
                media(picked("after.gif", 3000), "image/gif"));
        // large.gif is 600000 bytes, over 500 KB, and is refused with its own toast.
        assertTrue(ShadowToast.showedToast("表情不能超过500KB"));
        // The video is refused with the selector's unsupported-media text, and after.gif after it
        // is never added.
        assertEquals(chat.getString(com.luck.picture.lib.R.string.ps_select_no_support), app.toast());
        // Only smile.gif is added, bringing the panel from 2 to 3.
        assertTrue(app.waitFor(() -> chat.panelHolder.stickerAdapter.getItemCount() == 3, App.SHOW_MS));
        assertEquals(3, count("platform=0 AND emoji_id>0"));

        // The first sticker, long-pressed, shows its delete mark; confirmed, it goes from the server, the table and the panel.
        app.longClick("stickerIv");
        app.click("deleteIv");
        app.click("确定");
        // Sticker 1 leaves the table.
        assertTrue(app.waitFor(() -> count("platform=0 AND emoji_id=1") == 0, App.SHOW_MS));
        assertTrue(app.waitFor(() -> chat.panelHolder.stickerAdapter.getItemCount() == 2, App.SHOW_MS));
        // The server had three stickers and now holds two.
        assertEquals(2, app.server.state.accounts.get(owner).stickers.size());
        // One the server no longer has stays, with the server's answer.
        app.server.state.accounts.get(owner).stickers.remove(0);
        app.longClick("stickerIv");
        app.click("deleteIv");
        app.click("确定");
        // The server refuses with its own message, shown as a toast.
        assertTrue(app.waitFor(() -> "sticker not found".equals(app.toast()), App.SHOW_MS));
        // After the refusal the panel still holds two.
        assertEquals(2, chat.panelHolder.stickerAdapter.getItemCount());
    }

    /** Taps the item that opens the chooser; the gallery hands back the picked media and closes. */
    private void pick(String item, LocalMedia... picked) {
        // A user's taps are further apart than the selector's double-tap guard of 600 ms.
        app.waitFor(() -> false, 700);
        // The clicked view opens the picture selector.
        app.click(item);
        assertTrue(app.screen(), app.waitFor(() -> app.current() instanceof PictureSelectorSupporterActivity, App.SHOW_MS));
        Activity gallery = app.current();
        // Calls the selector's result listener with the media as if the user had picked them.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(picked)));
        // Closing the gallery returns to the chat, which the wait below checks.
        gallery.finish();
        app.waitFor(ChatActivity.class);
    }

    private static LocalMedia media(File file, String mimeType) {
        // Only the path and MIME type are set; sizes come from the file itself.
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        media.setMimeType(mimeType);
        return media;
    }

}
