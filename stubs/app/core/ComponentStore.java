package app.core;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Play services' store of the lifecycle components a lifecycle fragment hosts: each under its key, and
// the fragment's state (0 new, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed). A component added late is
// brought up to that state. LifecycleComponent has no saved-state calls here, so nothing is saved or restored for it.
public final class ComponentStore {
    public final Map<String, LifecycleComponent> components = new LinkedHashMap<>();
    public int state;

    public void put(String key, LifecycleComponent component) {
        if (components.containsKey(key)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + key + " already added to this fragment.");
        }
        components.put(key, component);
        if (state >= 2) {
            component.onStart();
        }
        if (state >= 3) {
            component.onResume();
        }
        if (state >= 4) {
            component.onStop();
        }
        if (state >= 5) {
            component.onDestroy();
        }
    }

    public void restoreState(Bundle savedState) {
        state = 1;
    }

    public void saveState(Bundle outState) {
    }
}
