/*
 * Implements the input-content interface by delegating each call to a platform InputContentInfo,
 * which needs API 25 or later.
 */
package inputs;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;
import ime.InputContentDetails;

/**
 * Input-method content backed by the platform InputContentInfo (API 25 and up).
 */
public final class ContentInfoApi25 implements InputContentDetails {
    public final InputContentInfo info;

    public ContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        // Built once here; every getter reads from this object.
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public Object unwrap() {
        // Returns the platform object itself, for code that needs the real InputContentInfo.
        return info;
    }

    @Override
    public void requestPermission() {
        // The platform grants temporary read access to the content URI.
        info.requestPermission();
    }
}
