// Stand-in for a class the shrinker renamed into Luban's package: input-method content info for API levels below 25.
package top.zibin.luban.io;

import android.content.ClipDescription;
import android.net.Uri;
import ime.InputContentDetails;

/**
 * Input-method content below API 25: the values kept as they are.
 */
public final class FrameScheduler implements InputContentDetails {
    public final Uri contentUri;
    public final boolean permissionRequested;
    public final ClipDescription description;
    public final Uri linkUri;

    public FrameScheduler(Uri contentUri, boolean permissionRequested, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.permissionRequested = permissionRequested;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public Uri getContentUri() {
        return contentUri;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri getLinkUri() {
        return linkUri;
    }

    @Override
    public Object unwrap() {
        return null;
    }

    @Override
    public void requestPermission() {
    }
}
