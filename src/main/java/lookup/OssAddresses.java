/*
 * Supplies node-info URL patterns from two sources. fromDns asks a remote endpoint through a
 * short-timeout OkHttp client and parses its JSON answer as a string list, returning null on any
 * failure. builtIn returns the saved newline-separated list, or the packaged array when that list
 * is empty. Both read through PreferencesHelper.
 */
package lookup;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chat.base.config.PreferencesHelper;
import com.lorvevan.tsdd.demo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import core.AppContext;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The URL patterns of the node-info files; "%s" is replaced by the server ID. Both lists are
 * settings: "node_info_urls" (one pattern a line, default the built-in string array) and
 * "node_info_dns" (the HTTP-DNS address answering a JSON array of patterns, default the string
 * resource).
 */
public final class OssAddresses {
    /**
     * One client is shared by every call, and its three-second limits keep an unreachable endpoint
     * from stalling the caller for long.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(3, TimeUnit.SECONDS)
            .build();

    private OssAddresses() {
    }

    /** Patterns published by the HTTP-DNS service; null when it cannot be asked. */
    public static List<String> fromDns() {
        String endpoint = setting("node_info_dns", R.string.node_info_dns);
        if (TextUtils.isEmpty(endpoint)) {
            return null;
        }
        Request request = new Request.Builder().url(endpoint).get().build();
        // execute() blocks the calling thread; try-with-resources closes the response, and its
        // body with it, on every path.
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return JSON.parseArray(response.body().string(), String.class);
        } catch (Exception e) {
            // Network, timeout and JSON parse errors all end here, so the caller sees null for
            // each of them.
            return null;
        }
    }

    /** The built-in patterns. */
    public static List<String> builtIn() {
        String urls = PreferencesHelper.getInstance().getString("node_info_urls");
        if (!TextUtils.isEmpty(urls)) {
            // Copied into an ArrayList because Arrays.asList is fixed-size; callers may add to or
            // remove from the result.
            return new ArrayList<>(Arrays.asList(urls.split("\n")));
        }
        Context context = AppContext.instance.getContext();
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.node_info_urls)));
    }

    private static String setting(String key, int defaultRes) {
        String value = PreferencesHelper.getInstance().getString(key);
        return TextUtils.isEmpty(value) ? AppContext.instance.getContext().getString(defaultRes) : value;
    }
}
