/*
 * Small builders of request data and a local-file check.
 */
package json;

import android.text.TextUtils;
import com.alibaba.fastjson.JSONObject;
import java.io.File;

/**
 * Small builders of request data: a JSON body with one entry, a string builder, and a check that a
 * local file exists.
 */
public final class JsonParams {
    private JsonParams() {
    }

    /** A JSON body holding the one entry key: value; more entries can be put on it. */
    public static JSONObject of(String key, Object value) {
        JSONObject object = new JSONObject();
        object.put(key, value);
        return object;
    }

    public static JSONObject create(String key, Object value) {
        // Same result as of.
        return of(key, value);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Whether path names an existing local file (a URL or empty path does not). */
    public static boolean fileExists(String path) {
        // Null or empty gives false without touching the file system; a URL names no local file,
        // so it gives false too.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
