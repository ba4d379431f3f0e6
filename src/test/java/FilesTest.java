/*
 * Robolectric tests of file handling against the local test server: encrypted upload, chat file
 * transfer, download with pause and resume, the decrypting video data source, message restore and
 * the app update download. Test data comes from original(), which is seeded by size, so equal
 * sizes give equal bytes. Encrypted copies come from the app's own FileEncryptCallable. Each test
 * then checks the bytes on the server or on disk against those plain bytes.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.config.MediaUrlHelper;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.ChooseFileActivity;
import com.chat.uikit.chat.FileDetailActivity;
import com.chat.uikit.message.BackupRestoreMessageActivity;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.lorvevan.wukongim.WKIM;

import com.downloader.Status;

import harness.App;
import server.State;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.download2.DownloadManager;
import app.download2.DownloadPausedEvent;
import app.downloadstatus.StatusProvider;
import app.net.NetworkConfig;
import app.source.DataSourceProvider;
import app.upload.FileEncryptCallable;
import app.upload.FileUploader;
import app.upload.UploadCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Area 10: upload, download with resume, the decrypting video source, restore and update, from a logged-in start. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    /**
     * The prefix every encrypted file starts with, compared against its first 12 bytes.
     */
    static final String MARKER = "TNAWsTEbzLbD";

    @Rule
    public final App app = new App();

    /** A saved session on the stand-in: the launcher goes straight to the main tabs. */
    private void loggedIn() {
        // Logs in from a saved session and waits for the main tabs.
        app.server.addServerId("10001");
        app.savedSession(app.server.addAccount("13800000000", "123456", "Tester"), "Tester", false);
        app.launch();
        app.waitFor(TabActivity.class);
    }

    private static byte[] original(int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeding with the size makes two calls with the same size return the same bytes, which
        // the update test relies on.
        new Random(size).nextBytes(bytes);
        return bytes;
    }

    /** The file as FileEncryptCallable writes it for an upload. */
    static byte[] encrypted(byte[] plain) throws Exception {
        // The plain bytes are written to the cache under a name that holds their length, then
        // encrypted there.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain" + plain.length);
        Files.write(file.toPath(), plain);
        return Files.readAllBytes(((File) new FileEncryptCallable(file, 1).call()).toPath());
    }

    private void open(Class<?> activity, Intent intent) {
        // Started from the current activity; the method waits until that class is in front.
        app.current().startActivity(intent.setClass(app.current(), activity));
        app.waitFor(() -> activity.isInstance(app.current()), App.SHOW_MS);
    }

    @Test
    public void uploadSendsTheEncryptedFileToTheAddressTheStandInGives() throws Exception {
        loggedIn();
        byte[] plain = original(1000);
        File file = new File(app.current().getCacheDir(), "photo.jpg");
        Files.write(file.toPath(), plain);
        String[] result = new String[1];
        // The key "chat/1/photo.jpg" is where the server stores the file, and the payload is
        // handed back unchanged to onSuccess.
        FileUploader.instance.upload("chat/1/photo.jpg", file.getPath(), "chat", 2, "payload", new UploadCallback() {
            @Override
            public void onSuccess(String url, Object payload, int index) {
                result[0] = url + " " + payload;
            }

            @Override
            public void onError(String msg) {
                result[0] = "error " + msg;
            }
        });
        assertTrue(app.waitFor(() -> result[0] != null, App.SHOW_MS));
        // The returned URL is file/preview/ plus the key URL-encoded, with each slash as %2F.
        assertEquals("file/preview/chat%2F1%2Fphoto.jpg payload", result[0]);
        byte[] stored = app.server.state.file("chat/1/photo.jpg");
        // 12 marker bytes, the 1000 file bytes and a 32-byte key at the end: 1044 bytes in all.
        assertEquals(12 + 1000 + 32, stored.length);
        assertEquals(MARKER, new String(stored, 0, 12));
        byte[] key = Arrays.copyOfRange(stored, stored.length - 32, stored.length);
        // Only the first 128 file bytes are XORed with the key, repeating it every 32 bytes; file
        // byte 40, for example, sits at stored index 52 and uses key[8].
        for (int i = 0; i < 128; i++) {
            assertEquals(plain[i], (byte) (stored[12 + i] ^ key[i % 32]));
        }
        // From stored index 140 (12 + 128) the file bytes are stored as they are, up to the key.
        assertArrayEquals(Arrays.copyOfRange(plain, 128, 1000), Arrays.copyOfRange(stored, 140, stored.length - 32));
    }

    @Test
    public void aFileSentInAChatIsDownloadedPausedResumedAndOpenedByTheFriend() throws Exception {
        app.server.addServerId("10001");
        String me = app.server.addAccount("13800000001", "pw", "Me");
        String bob = app.server.addAccount("13800000002", "pw", "Bob");
        app.server.state.makeFriends(me, bob);
        JSONObject hello = new JSONObject();
        hello.put("type", 1);
        hello.put("content", "hello");
        app.server.state.storeMessage(bob, me, (byte) 1, null, hello);
        app.savedSession(me, "Me", false);
        app.launch();
        app.waitFor(TabActivity.class);
        app.click("hello");
        app.waitFor(ChatActivity.class);
        app.click("wk_chat_toolbar_file");
        ChooseFileActivity chooser = app.waitFor(ChooseFileActivity.class);
        // The media read permissions are granted before the system file option is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        app.click("systemFileTv");
        // The system picker hands back a document of mine.
        ShadowActivity.IntentForResult pick = shadowOf(chooser).getNextStartedActivityForResult();
        // The app asks the system picker for content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        byte[] plain = original(300000);
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/report.pdf");
        // Reading the picked URI returns the 300000 plain bytes.
        shadowOf(chooser.getContentResolver()).registerInputStreamSupplier(document, () -> new ByteArrayInputStream(plain));
        shadowOf(chooser).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(document));
        app.waitFor(ChatActivity.class);
        List<State.Message> sent = app.server.state.channels.get(State.channelKey(me, bob, (byte) 1));
        // Type 8 is a file message, sent once the upload finished.
        assertTrue(app.waitFor(() -> sent.get(sent.size() - 1).payload.getIntValue("type") == 8, App.SHOW_MS));
        JSONObject file = sent.get(sent.size() - 1).payload;
        assertEquals("report.pdf", file.getString("name"));
        assertEquals(300000, file.getLongValue("size"));
        // The server key is the URL part after file/preview/, URL-decoded.
        String key = URLDecoder.decode(file.getString("url").substring("file/preview/".length()), StandardCharsets.UTF_8);
        // The server holds the encrypted form, starting with the marker.
        assertEquals(MARKER, new String(app.server.state.file(key), 0, 12));

        // The same device now logs in as Bob, who receives the file.
        app.savedSession(bob, "Bob", false);
        app.launch();
        app.waitFor(TabActivity.class);
        // Bob's conversation list shows the file name as the last message.
        app.click("report.pdf");
        app.waitFor(ChatActivity.class);
        app.click("report.pdf");
        FileDetailActivity detail = app.waitFor(FileDetailActivity.class);
        // While the stand-in holds the file back, the download runs and a second tap pauses it.
        synchronized (app.server.state) {
            app.click("downloadBtn");
            assertTrue(app.waitFor(() -> StatusProvider.getStatus(detail.downloadId) == Status.RUNNING, App.SHOW_MS));
            app.click("downloadBtn");
        }
        // The download manager's map from download id to its last status event.
        Map<?, ?> statuses = (Map<?, ?>) DownloadManager.getInstance().requesterOrStatuses;
        assertTrue(app.waitFor(() -> statuses.get(detail.downloadId) instanceof DownloadPausedEvent, App.SHOW_MS));
        // The button's download label resumes the paused download; once done it shows the open
        // label, which is tapped.
        app.click("下载文件");
        app.click("打开文件");
        // Opened again, the detail finds the decrypted copy, which equals what was sent.
        app.back();
        app.click("report.pdf");
        FileDetailActivity again = app.waitFor(FileDetailActivity.class);
        // A later opening finds the finished file and offers to open it at once.
        assertEquals("打开文件", ((TextView) app.show("downloadBtn")).getText().toString());
        // The decrypted copy equals the bytes sent.
        assertArrayEquals(plain, Files.readAllBytes(new File(again.filePath).toPath()));
    }

    @Test
    public void fileDetailDownloadsAndDecryptsTheFile() throws Exception {
        loggedIn();
        byte[] plain = original(20000);
        byte[] stored = encrypted(plain);
        // The size passed is the encrypted length, since the download is the stored file.
        open(FileDetailActivity.class, new Intent().putExtra("url", app.server.apiBaseUrl() + "file/preview/files%2Freport.pdf")
                .putExtra("name", "report.pdf").putExtra("size", (long) stored.length));
        // A download that fails is shown as paused, and the button starts it again.
        FileDetailActivity detail = (FileDetailActivity) app.current();
        app.click("downloadBtn");
        assertTrue(app.waitFor(() -> ((Map<?, ?>) DownloadManager.getInstance().requesterOrStatuses).get(detail.downloadId) instanceof DownloadPausedEvent, App.SHOW_MS));
        // The file is put on the server only after the failed try, so the second tap can succeed.
        app.server.state.putFile("files/report.pdf", stored);
        // The button shows the progress, changed on the main thread.
        List<String> shown = new ArrayList<>();
        ((TextView) app.show("downloadBtn")).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each shown text is logged, prefixed when it was set off the main thread.
                shown.add((Looper.myLooper() == Looper.getMainLooper() ? "" : "off the main thread: ") + s);
            }
        });
        app.click("downloadBtn");
        app.show("打开文件");
        // The 100% label must appear, and no label may be set off the main thread; the message
        // lists them all when this fails.
        assertTrue(shown.toString(), shown.contains("100%") && shown.stream().noneMatch(text -> text.startsWith("off")));
        // The decrypted file is saved beside the download under a d_ prefix.
        File downloaded = new File(DownloadManager.getInstance().getDownloadDir("file"), "d_report.pdf");
        assertArrayEquals(plain, Files.readAllBytes(downloaded.toPath()));
    }

    @Test
    public void aPausedDownloadResumesAtItsOffset() throws Exception {
        loggedIn();
        byte[] plain = original(20000);
        byte[] stored = encrypted(plain);
        // What a paused download left on disk; the stand-in's copy differs before that offset, so
        // only a resume from the offset gives the right file.
        File partial = new File(DownloadManager.getInstance().getDownloadDir("file"), "notes.txt");
        // The first 5000 encrypted bytes are on disk, as a pause would leave them.
        Files.write(partial.toPath(), Arrays.copyOf(stored, 5000));
        byte[] served = stored.clone();
        // Zeroing the served copy below 5000 means a restart from 0 would write wrong bytes, while
        // a Range request from 5000 gets only correct ones.
        Arrays.fill(served, 0, 5000, (byte) 0);
        app.server.state.putFile("notes.txt", served);
        open(FileDetailActivity.class, new Intent().putExtra("url", app.server.apiBaseUrl() + "file/preview/notes.txt")
                .putExtra("name", "notes.txt").putExtra("size", (long) stored.length));
        app.click("downloadBtn");
        app.show("打开文件");
        // The decrypted result must equal the plain file.
        assertArrayEquals(plain, Files.readAllBytes(new File(partial.getParent(), "d_notes.txt").toPath()));
    }

    @Test
    public void encryptedRemoteVideoReachesThePlayerDecryptedAndAPlainOnePassesThrough() throws Exception {
        loggedIn();
        byte[] plain = original(5000);
        app.server.state.putFile("movie.mp4", encrypted(plain));
        app.server.state.putFile("plain.mp4", plain);
        for (String name : new String[]{"movie.mp4", "plain.mp4"}) {
            // A fresh source for each file, built the way the player builds it.
            DataSource source = new DataSourceProvider(new NetworkConfig(6), 25).createDataSource();
            // Both opens report 5000 bytes: the encrypted file (12 + 5000 + 32 stored) reports its
            // plain length, not its stored one.
            assertEquals(5000, source.open(new DataSpec(Uri.parse(app.server.apiBaseUrl() + "file/preview/" + name))));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1000];
            // Reads until -1, the end of input.
            for (int read; (read = source.read(buffer, 0, buffer.length)) != -1; ) {
                out.write(buffer, 0, read);
            }
            source.close();
            // Both files must reach the player as the plain bytes.
            assertArrayEquals(name, plain, out.toByteArray());
        }
        // A plain file read from an offset for a length gives that part and no more.
        DataSource source = new DataSourceProvider(new NetworkConfig(6), 25).createDataSource();
        // Offset 1000 and length 500 must open as 500 bytes.
        assertEquals(500, source.open(new DataSpec(Uri.parse(app.server.apiBaseUrl() + "file/preview/plain.mp4"), 1000, 500)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1000];
        for (int read; (read = source.read(buffer, 0, buffer.length)) != -1; ) {
            out.write(buffer, 0, read);
        }
        source.close();
        // Exactly bytes 1000 to 1499 of the plain file.
        assertArrayEquals(Arrays.copyOfRange(plain, 1000, 1500), out.toByteArray());
    }

    @Test
    public void restoreLoadsTheBackedUpMessagesIntoTheListAndAFailedOneReEnablesTheButton() throws Exception {
        loggedIn();
        // The restore item is on the last row of the profile tab's list.
        app.click("我");
        RecyclerView rows = (RecyclerView) app.show("recyclerView");
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        app.click("恢复聊天记录");
        app.waitFor(BackupRestoreMessageActivity.class);
        app.click("startBtn");
        // The first try fails with the failure toast; on failure app.screen() describes the
        // screen.
        assertTrue(app.screen(), app.waitFor(() -> "恢复聊天记录失败".equals(app.toast()), App.SHOW_MS));
        // After the failure the button can be pressed again.
        assertTrue(app.find("startBtn").isEnabled());
        // Held by the stand-in only: no sync or push brings it to this device.
        String friend = app.server.addAccount("13900000000", "123456", "Friend");
        JSONObject payload = new JSONObject();
        payload.put("type", 1);
        payload.put("content", "backed up hello");
        // A message from a new account to the logged-in user, stored on the server alone.
        String clientMsgNo = app.server.state.storeMessage(friend, MediaUrlHelper.getUid(), (byte) 1, null, payload).clientMsgNo;
        app.click("startBtn");
        // A successful restore returns to the main tabs.
        assertTrue(app.waitFor(() -> app.current() instanceof TabActivity, App.SHOW_MS));
        // The restored message is now in the local message database, with its sender kept.
        assertEquals(friend, WKIM.getInstance().getMsgManager().getWithClientMsgNO(clientMsgNo).fromUID);
        app.click("i_chat");
        // The chats tab lists the restored message.
        app.show("backed up hello");
    }

    @Test
    public void updateOfferedByTheVersionCheckIsDownloaded() throws Exception {
        app.server.state.putFile("app.apk", original(4000));
        // Version 99.0 points the update at the stored file; the false flag is passed as given.
        app.server.state.setAndroidVersion("99.0", app.server.apiBaseUrl() + "file/preview/app.apk", false);
        loggedIn();
        // The update dialog's update button starts the download.
        app.click("立即更新");
        File apk = new File(app.current().getExternalFilesDir(null), "update_99.0.apk");
        // The APK is saved in the app's external files directory, named with the offered version.
        assertTrue(app.waitFor(() -> apk.length() == 4000, App.SHOW_MS));
        // Seeding by size regenerates the same 4000 bytes to compare against.
        assertArrayEquals(original(4000), Files.readAllBytes(apk.toPath()));
    }
}
