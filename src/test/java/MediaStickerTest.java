import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.config.PreferencesHelper;
import com.chat.base.entity.StickerEntity;
import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseChatActivity;
import com.chat.uikit.chat.PinnedListActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;

import harness.App;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import app.chat.listeners.StickerActionListener;
import app.chat.service.CallbackDelegate;
import app.chat.service.UserLimitHolder;
import database.AppDatabase;
import holders.RefTriple;
import server.State;
import tuples.RefPair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Area 7: the pinned-message list, picked media under the upload limits, stickers; from a logged-in start. */
@RunWith(RobolectricTestRunner.class)
public class MediaStickerTest {
    @Rule
    public final App app = new App();
    private String uid;
    private String friend;

    /** A saved session of a new account on the stand-in, and a friend. */
    private void loggedIn() {
        loggedInAs(app.server.addAccount("13800000000", "123456", "Tester"));
    }

    private void loggedInAs(String account) {
        uid = account;
        app.server.addServerId("10001");
        friend = app.server.addAccount("13800000001", "123456", "Friend");
        app.server.state.channelSetting(account, friend, (byte) 1).put("follow", 1);
        app.savedSession(account, "Tester", false);
    }

    /** Launches, and opens the chat with the friend from the conversation list. */
    private ChatActivity openChat() {
        app.server.state.storeMessage(friend, uid, (byte) 1, null, payload(1, "hello", null));
        app.launch();
        app.waitFor(TabActivity.class);
        app.click("hello");
        ChatActivity chat = app.waitFor(ChatActivity.class);
        assertTrue(app.waitFor(() -> UserLimitHolder.userLimitState.userLimit != null, App.SHOW_MS));
        return chat;
    }

    private static JSONObject payload(int type, String content, String url) {
        JSONObject payload = new JSONObject();
        payload.put("type", type);
        payload.put("content", content);
        payload.put("url", url);
        payload.put("width", 100);
        payload.put("height", 80);
        return payload;
    }

    private File picked(String name, int size) throws Exception {
        File file = new File(app.current().getCacheDir(), name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    private static ChooseResult choose(File file, ChooseResultModel model) {
        ChooseResult result = new ChooseResult();
        result.path = file.getPath();
        result.model = model;
        return result;
    }

    private void pinned(JSONObject payload, String edited) {
        State.Message message = app.server.state.storeMessage(friend, uid, (byte) 1, null, payload);
        message.contentEdit = edited == null ? null : "{\"content\":\"" + edited + "\"}";
        app.server.state.setPinned(message.messageId, true);
    }

    private static long count(String where) {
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
        openChat();
        app.click("pinnedListIv");
        RecyclerView list = (RecyclerView) app.waitFor(PinnedListActivity.class).findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        // Each row fills the screen: the list is scrolled to the row looked at.
        list.scrollToPosition(1);
        app.show("edited http://example.com");
        assertEquals(null, app.find("see http://example.com"));
        list.scrollToPosition(3);
        app.show("album");
        RecyclerView tiles = (RecyclerView) app.show("rvMedias");
        assertEquals(2, tiles.getAdapter().getItemCount());
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(app.screen(), app.waitFor(() -> app.current() instanceof PictureSelectorTransparentActivity, App.SHOW_MS));
        app.current().finish();
        app.waitFor(PinnedListActivity.class);
        list.scrollToPosition(0);
        app.click("imageView");
        app.click("转发");
        app.waitFor(ChooseChatActivity.class);
    }

    @Test
    public void pickedMediaIsSentUnderTheUploadLimitsAndRefusedWithoutTheRight() throws Exception {
        String me = app.server.addAccount("13800000000", "123456", "Tester");
        app.server.state.setUserLimit(me, "uploadPictureOrVideoMax", 1);
        loggedInAs(me);
        ChatActivity chat = openChat();
        new CallbackDelegate(new RefPair(chat, UserLimitHolder.userLimitState), 0).onChooseResult(new ArrayList<>(Arrays.asList(
                choose(picked("big.jpg", 2 * 1048576), ChooseResultModel.image),
                choose(picked("small.jpg", 3000), ChooseResultModel.image))));
        assertEquals("文件不能超过1M", app.toast());
        // Only the small image is uploaded (encrypted: marker, content, key) to the chat's folder.
        assertTrue(app.screen(), app.waitFor(() -> !app.server.state.files.isEmpty(), App.SHOW_MS));
        app.waitFor(() -> false, 500);
        assertEquals(1, app.server.state.files.size());
        String path = app.server.state.files.keySet().iterator().next();
        assertTrue(path, path.startsWith("/1/" + friend + "/"));
        assertEquals(12 + 3000 + 32, app.server.state.file(path).length);
        UserLimitHolder.userLimitState.userLimit.uploadPictureOrVideo = 0;
        new CallbackDelegate(new RefPair(chat, UserLimitHolder.userLimitState), 0).onChooseResult(new ArrayList<>(Arrays.asList(
                choose(picked("other.jpg", 3000), ChooseResultModel.image))));
        assertEquals("你没有上传图片或视频的权限", app.toast());
    }

    @Test
    public void stickersSyncIntoTheTableAndAreAddedAndDeleted() throws Exception {
        String owner = app.server.addAccount("13800000002", "123456", "Owner");
        for (int i = 1; i <= 2; i++) {
            JSONObject sticker = new JSONObject();
            sticker.put("emojiId", i);
            sticker.put("emojiUrl", "file/preview/s" + i + ".gif");
            sticker.put("version", String.valueOf(i));
            app.server.state.accounts.get(owner).stickers.add(sticker);
        }
        app.server.state.sensitiveWords.put("version", 3);
        app.server.state.sensitiveWords.put("tips", "contains a banned word");
        app.server.state.sensitiveWords.put("list", Arrays.asList("badword"));
        loggedInAs(owner);
        ChatActivity chat = openChat();
        assertTrue(app.waitFor(() -> count("platform=0 AND emoji_id>0") == 2, App.SHOW_MS));
        assertEquals(1, count("emoji_id=-1 AND version='2'"));
        assertTrue(app.waitFor(() -> PreferencesHelper.getInstance().getString("wk_sensitive_words") != null, App.SHOW_MS));
        assertTrue(PreferencesHelper.getInstance().getString("wk_sensitive_words").contains("badword"));

        new CallbackDelegate(new RefTriple(null, chat, UserLimitHolder.userLimitState), 1).onChooseResult(new ArrayList<>(Arrays.asList(
                choose(picked("large.gif", 600000), ChooseResultModel.image),
                choose(picked("smile.gif", 3000), ChooseResultModel.image))));
        assertEquals("表情不能超过500KB", app.toast());
        assertTrue(app.waitFor(() -> count("platform=0 AND emoji_id>0") == 3, App.SHOW_MS));

        StickerEntity kept = new StickerEntity();
        kept.emojiId = 1;
        StickerEntity unknown = new StickerEntity();
        unknown.emojiId = 99;
        chat.panelHolder.stickerAdapter = new com.chad.library.adapter.base.e(0, new ArrayList<>(Arrays.asList(kept, unknown))) {
            @Override
            public void j(BaseViewHolder holder, Object item) {
            }
        };
        new StickerActionListener(unknown, chat.panelHolder, 1).onClick(1);
        assertTrue(app.waitFor(() -> "sticker not found".equals(app.toast()), App.SHOW_MS));
        new StickerActionListener(kept, chat.panelHolder, 0).onClick(1);
        assertTrue(app.waitFor(() -> count("platform=0 AND emoji_id=1") == 0, App.SHOW_MS));
        assertEquals(2, count("platform=0 AND emoji_id>0"));
        assertEquals(Arrays.asList(unknown), chat.panelHolder.stickerAdapter.getData());
    }

}
