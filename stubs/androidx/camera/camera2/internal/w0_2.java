// Stand-in for a shrinker-renamed helper: builds and fills platform ContentInfo builders (API 31+).
package androidx.camera.camera2.internal;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Makes a ContentInfo builder (l) and sets its flags (u), link (v) and extras (w).
 */
public final class w0_2 {
    private w0_2() {
    }

    public static ContentInfo.Builder l(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void u(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void v(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void w(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
