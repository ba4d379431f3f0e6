// Stand-in for the app's servers: file storage (upload address, upload, download with Range), the
// user's stickers and sensitive-word list, kept in memory, and the user's chat-history backup.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Files: an upload address for a path (UploadUrlEntity), the multipart post that stores the "file"
 * part there, and its download, from a "Range: bytes=N-" offset with 206 when asked. Stickers: the
 * caller's favourites newer than a version, adding one, removing one (refused for a sticker the
 * caller doesn't have), the sensitive words, and a user's chat-history backup: the messages the
 * user still sees in each conversation, as WKSyncMsg rows (404 when there are none).
 */
final class FileRoutes implements Router.Routes {
    static final String STORE = Router.API + "file/store/";
    static final String PREVIEW = "file/preview/";

    @Override
    public void install(StandInServer server) {
        State state = server.state;
        Router router = server.router;
        router.api("GET", "file/upload", call -> {
            call.account();
            String path = call.query("path");
            String key = path == null || path.isEmpty() ? "sticker/" + state.next() : path;
            String encoded = URLEncoder.encode(key, StandardCharsets.UTF_8);
            JSONObject data = new JSONObject(true);
            data.put("fileUrl", PREVIEW + encoded);
            JSONObject entity = new JSONObject(true);
            entity.put("url", server.httpBase() + STORE + encoded);
            entity.put("data", data);
            return entity;
        });
        router.add("POST", STORE + "{key}", call -> {
            call.account();
            state.putFile(call.path("key"), filePart(call));
            return Router.ok();
        });
        router.api("GET", PREVIEW + "{key}", call -> {
            byte[] bytes = state.file(call.path("key"));
            if (bytes == null) {
                throw new Router.Failure(404, "no such file");
            }
            String range = call.exchange.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            int to = range == null || range.endsWith("-") ? bytes.length : Integer.parseInt(range.replaceAll(".*-", "")) + 1;
            byte[] part = Arrays.copyOfRange(bytes, from, Math.min(to, bytes.length));
            if (range != null) {
                call.exchange.getResponseHeaders().set("Content-Range",
                        "bytes " + from + "-" + (from + part.length - 1) + "/" + bytes.length);
            }
            call.exchange.sendResponseHeaders(range == null ? 200 : 206, part.length);
            try (OutputStream out = call.exchange.getResponseBody()) {
                out.write(part);
            }
            return null;
        });
        router.api("GET", "message/backup/{uid}", call -> {
            String uid = call.path("uid");
            JSONArray backup = new JSONArray();
            synchronized (state) {
                for (String key : state.conversations.getOrDefault(uid, new HashMap<>()).keySet()) {
                    for (State.Message message : state.visibleMessages(uid, key)) {
                        backup.add(SyncRoutes.message(uid, message));
                    }
                }
            }
            if (backup.isEmpty()) {
                throw new Router.Failure(404, "no backup");
            }
            return backup;
        });
        router.api("GET", "user/sticker/favorite/sync", call -> {
            State.Account account = call.account();
            long version = call.query("version") == null || call.query("version").isEmpty() ? 0 : Long.parseLong(call.query("version"));
            JSONArray newer = new JSONArray();
            synchronized (state) {
                for (JSONObject sticker : account.stickers) {
                    if (sticker.getLongValue("version") > version) {
                        newer.add(sticker);
                    }
                }
            }
            return newer;
        });
        router.api("POST", "user/sticker/favorite/add", call -> addSticker(state, call.account(), call.json().getString("path")));
        router.api("POST", "user/sticker/add", call -> addSticker(state, call.account(), call.json().getString("path")));
        router.api("DELETE", "user/sticker/favorite/remove", call -> {
            State.Account account = call.account();
            int emojiId = call.json().getIntValue("emojiId");
            synchronized (state) {
                if (!account.stickers.removeIf(sticker -> sticker.getIntValue("emojiId") == emojiId)) {
                    throw new Router.Failure(400, "sticker not found");
                }
            }
            return Router.ok();
        });
        router.api("GET", "common/sensitive_words", call -> {
            long version = call.query("version") == null ? 0 : Long.parseLong(call.query("version"));
            synchronized (state) {
                return state.sensitiveWords.getLongValue("version") > version ? new JSONObject(state.sensitiveWords) : new JSONObject();
            }
        });
    }

    private static JSONObject addSticker(State state, State.Account account, String path) {
        synchronized (state) {
            JSONObject sticker = new JSONObject(true);
            sticker.put("emojiId", (int) state.next());
            sticker.put("emojiUrl", path);
            sticker.put("sort", account.stickers.size());
            sticker.put("version", String.valueOf(state.next()));
            account.stickers.add(sticker);
            return sticker;
        }
    }

    /** The content of the multipart body's "file" part. */
    static byte[] filePart(Call call) throws java.io.IOException {
        String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = call.exchange.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        int part = text.indexOf("name=\"file\"");
        if (part < 0) {
            throw new Router.Failure(400, "no file part");
        }
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return Arrays.copyOfRange(body, start, end);
    }
}
