package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/** The keys one view holds; of(view) makes the view's registry on first use, and it goes with the view. */
public final class ViewRegistry {
    private static final Map<View, ViewRegistry> REGISTRIES = new WeakHashMap<>();

    public final ArrayList<ViewKey> store = new ArrayList<>();

    public static synchronized ViewRegistry of(View view) {
        ViewRegistry registry = REGISTRIES.get(view);
        if (registry == null) {
            registry = new ViewRegistry();
            REGISTRIES.put(view, registry);
        }
        return registry;
    }
}
