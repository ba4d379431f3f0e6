/*
 * A Callable that fetches one address and parses the body as an OssInfo. call blocks on the
 * network, so it belongs on an executor, one task per address. A non-2xx status or a missing body
 * turns into an IOException that names the URL and the status code.
 */
package app.probe;

import com.alibaba.fastjson.JSON;
import com.chat.base.racing.models.OssInfo;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the node-info file of a server ID from one address and reads it as {@link OssInfo}.
 */
public final class NodeInfoFetchTask implements Callable<OssInfo> {
    /**
     * One client is shared by all tasks, so they share its connection pool. The 5-second connect
     * and read timeouts bound how long a dead address can stall a call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    public final String id;
    public final String url;

    public NodeInfoFetchTask(String id, String url) {
        this.id = id;
        this.url = url;
    }

    /** The parsed file; an HTTP error status fails the call. */
    @Override
    public OssInfo call() throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        // try-with-resources closes the response on every path, including the throw below.
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("node info " + url + " answered " + response.code());
            }
            // string() reads the whole body into memory before fastjson parses it into an OssInfo.
            return JSON.parseObject(response.body().string(), OssInfo.class);
        }
    }
}
