/*
 * Supplies the container readers the player tries on a media file by handing both requests to one
 * DefaultExtractorsFactory held for the object's lifetime. The overload with a URI and response
 * headers passes them through unchanged, so the library can use them when it chooses which readers
 * to return.
 */
package app.extract;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

/**
 * The container readers the player tries on a file: the library's default set.
 */
public final class ExtractorSet implements ExtractorsFactory {
    /**
     * Built once per ExtractorSet, so both overloads use the same library factory and its
     * settings.
     */
    public final DefaultExtractorsFactory defaults = new DefaultExtractorsFactory();

    @Override
    public Extractor[] createExtractors() {
        return defaults.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return defaults.createExtractors(uri, responseHeaders);
    }
}
