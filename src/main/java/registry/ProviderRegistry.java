/*
 * Process-wide singleton that maps message types to chat row providers; the LinkedHashMap keeps
 * them in insertion order.
 */
package registry;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.LinkedHashMap;

/**
 * The chat row providers that modules add, by message type; every chat list shows them.
 */
public final class ProviderRegistry {
    public static final ProviderRegistry instance = new ProviderRegistry();
    public final LinkedHashMap<Integer, BaseItemProvider> providers = new LinkedHashMap<>();

    public void addProvider(int type, BaseItemProvider provider) {
        // Adding a type that already exists replaces its provider but keeps its original position.
        providers.put(type, provider);
    }
}
