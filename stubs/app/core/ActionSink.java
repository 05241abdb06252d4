package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for Compose's SemanticsPropertyReceiver: the receiver a semantics block sets its properties on.
public class ActionSink implements m26 {
    public final Map<String, Object> properties = new LinkedHashMap<>();

    public void set(String key, Object value) {
        properties.put(key, value);
    }

    /** set under a semantics key (its name). */
    public void set(Tag key, Object value) {
        properties.put(key.name, value);
    }

    public Object get(String key) {
        return properties.get(key);
    }

    /** set under the raw name (m26.a). */
    @Override
    public void a(Tag key, Object value) {
        set(key, value);
    }
}
