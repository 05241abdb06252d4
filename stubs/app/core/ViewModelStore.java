// Stand-in for androidx.lifecycle.ViewModelStore (the per-owner holder of view models) under the name the files use.
package app.core;

public final class ViewModelStore {
    private final java.util.HashMap<String, Object> models = new java.util.HashMap<>();

    public Object get(String key) {
        return models.get(key);
    }

    public void put(String key, Object model) {
        models.put(key, model);
    }
}
