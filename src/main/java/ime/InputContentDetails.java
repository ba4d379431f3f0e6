/*
 * Describes content an input method offers: its content URI, description and optional link.
 */
package ime;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content an input method offers (an image, say): its URI, description and link.
 */
public interface InputContentDetails {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    /** The platform object, for the extras of the commit. */
    Object unwrap();

    /**
     * Asks for read access to the content URI before it is read.
     */
    void requestPermission();
}
