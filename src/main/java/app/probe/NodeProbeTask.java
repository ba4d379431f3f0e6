/*
 * Checks whether a node can be reached: call returns the node's address once any HTTP response
 * arrives. It shares one client with 5-second timeouts across all probes.
 */
package app.probe;

import com.chat.base.racing.models.OssInfo;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Probes one API (http) node: its address is the result when the node answers at all.
 */
public final class NodeProbeTask implements Callable<String> {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    /**
     * Must be set before call runs, or node.getIp() throws NullPointerException.
     */
    public OssInfo.EndpointsDTO.NodeInfo node;

    @Override
    public String call() throws IOException {
        // The IP string is used as the whole URL, so it must carry a scheme; otherwise OkHttp's
        // Request.Builder rejects it with IllegalArgumentException.
        String address = node.getIp();
        Request request = new Request.Builder().url(address).get().build();
        // Any status, 404 or 500 included, counts as reachable; only a connection failure or a
        // timeout throws.
        try (Response ignored = CLIENT.newCall(request).execute()) {
            return address;
        }
    }
}
