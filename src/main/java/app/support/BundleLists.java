/*
 * Static helper that turns a list of Bundles into an ImmutableList by applying a creator to each
 * bundle.
 */
package app.support;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.function.Function;

/**
 * Rebuilds a list of objects from the Bundles they were saved in.
 */
public final class BundleLists {
    private BundleLists() {
    }

    public static <T> ImmutableList<T> fromBundleList(Function<Bundle, T> creator, List<Bundle> bundles) {
        ImmutableList.Builder<T> builder = ImmutableList.builder();
        // Keeps the input order; an empty input gives an empty list.
        for (Bundle bundle : bundles) {
            // ImmutableList rejects null elements, so a creator that returns null makes this throw
            // NullPointerException.
            builder.add(creator.apply(bundle));
        }
        return builder.build();
    }
}
