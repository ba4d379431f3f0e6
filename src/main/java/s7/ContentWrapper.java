/*
 * Wraps a platform ContentInfo and answers the h_2 methods by reading its source, clip data and
 * flags directly from it.
 */
package s7;

import android.content.ClipData;
import android.view.ContentInfo;

import androidx.core.view.h_2;

/**
 * Gives the compat view of a platform ContentInfo: its source, clip and flags.
 */
public final class ContentWrapper implements h_2 {
    public final ContentInfo contentInfo;

    public ContentWrapper(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    @Override
    public int c() {
        // c() returns the ContentInfo's source as is, with no mapping.
        return contentInfo.getSource();
    }

    @Override
    public ClipData d() {
        return contentInfo.getClip();
    }

    @Override
    public int M() {
        // M() returns the ContentInfo's flag bits unchanged.
        return contentInfo.getFlags();
    }
}
