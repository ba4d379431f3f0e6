/*
 * Uploads a local file in three stages. First, FileEncryptCallable prepares the file on an IO
 * thread, and the result is observed on the main thread. Next, the file is either posted straight
 * to a full http address, or an upload URL is requested from StickerService and
 * ObjectUploadCallback continues from there. Finally, post builds a multipart request with the
 * session token and enqueues it on a shared OkHttp client; every outcome comes back on the main
 * thread through mainHandler. The three uploadFile overloads adapt that one post to different
 * listener types.
 */
package app.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chat.base.base.WKBaseModel;
import com.chat.base.config.MediaUrlHelper;
import com.google.common.reflect.x_2;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

import app.load.UploadListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import sticker.StickerService;

/**
 * Uploads local files: the file is first encrypted (FileEncryptCallable), then an upload address
 * is asked for the file's server path, and the file is posted there as multipart form data. The
 * listener gets the stored file's URL with the caller's payload and index, or the error.
 */
public final class FileUploader {
    public static final FileUploader instance = new FileUploader();

    /**
     * One client serves all uploads, so its connections and dispatcher are reused across calls.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * uploadPath is the file's path on the server, or a full http(s) address that takes the file
     * directly (the avatar). msgType 4 (voice) is uploaded unencrypted.
     */
    public void upload(String uploadPath, String filePath, String type, int msgType, Object payload, UploadCallback listener) {
        // The file is prepared on an IO thread and the resulting File arrives on the main thread.
        // Errors from that step go to CallbackAdapter instead of the success branch.
        Observable.fromCallable(new FileEncryptCallable(new File(filePath), msgType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    String path = ((File) file).getPath();
                    // Any path starting with http, including https, counts as a direct upload
                    // target. That same address is reported as the file's URL, and msgType becomes
                    // the index the listener receives.
                    if (uploadPath.startsWith("http")) {
                        uploadFile(this, uploadPath, path, payload, uploadPath, msgType, listener);
                    } else {
                        // Otherwise the server is asked for an upload address for this path and
                        // type. ObjectUploadCallback receives the prepared path, payload and
                        // msgType to carry on.
                        new WKBaseModel().request(WKBaseModel.createService(StickerService.class).getUploadUrl(uploadPath, type, null),
                                new ObjectUploadCallback(this, path, payload, msgType, listener));
                    }
                }, new CallbackAdapter(listener, 0));
    }

    public static void uploadFile(FileUploader uploader, String url, String filePath, Object payload, String fileUrl, int index, UploadCallback listener) {
        // On success the caller gets the given fileUrl, not anything read from the response body.
        uploader.post(url, filePath, () -> listener.onSuccess(fileUrl, payload, index), listener::onError);
    }

    public static void uploadFile(FileUploader uploader, String url, String filePath, Object payload, String fileUrl, int index, UploadListener listener) {
        // These listener types get a fixed code of 200 with the URL; payload and index are not
        // passed on.
        uploader.post(url, filePath, () -> listener.onResult(200, fileUrl), listener::onError);
    }

    public static void uploadFile(FileUploader uploader, String url, String filePath, Object payload, String fileUrl, int index, x_2 listener) {
        uploader.post(url, filePath, () -> listener.onResult(200, fileUrl), listener::onError);
    }

    /** Posts the file as the "file" part, with the session token; results come on the main thread. */
    private void post(String url, String filePath, Runnable onSuccess, Consumer<String> onError) {
        File file = new File(filePath);
        // The file goes in a part named file, with its own name as the file name. The part's
        // content type is multipart/form-data whatever the actual file type is.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("multipart/form-data")))
                .build();
        Request.Builder builder = new Request.Builder().url(url).post(body);
        String token = MediaUrlHelper.getToken();
        // When there is no session token, the token header is left out altogether rather than sent
        // empty.
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // OkHttp runs its callbacks on its own threads, so results are posted to the main
                // looper before listeners are called.
                mainHandler.post(() -> onError.accept(e.getMessage()));
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                // The status and message are read before close, and close releases the connection
                // because the body is never read. Only the HTTP status decides success; a 413, for
                // example, reports its reason phrase as the error.
                boolean ok = response.isSuccessful();
                String message = response.message();
                response.close();
                mainHandler.post(ok ? onSuccess : () -> onError.accept(message));
            }
        });
    }
}
