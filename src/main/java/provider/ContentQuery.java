/*
 * Query interface that takes a URI, a projection and selection arguments, with close to release
 * it.
 */
package provider;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries a content provider and lets it go when done.
 */
public interface ContentQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
