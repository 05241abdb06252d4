/*
 * Providers are only stored here and never asked to save, unlike SavedStateRegistry.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for androidx.savedstate's SavedStateRegistry: the providers registered by key.
public class StateRegistry {
    private final Map<String, StateProvider> providers = new LinkedHashMap<>();

    public void register(String key, StateProvider provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }
}
