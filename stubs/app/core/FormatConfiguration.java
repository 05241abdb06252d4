package app.core;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the Tink configuration ProtoWireUtil's parameter readers ask for a format: the object registered for a
// class, or null when it serves none. (ProtoWireUtil's lines name it KeyRegistry, the name the KMS AEAD registration
// gives its own entry.)
public final class FormatConfiguration {
    private final Map<Class, Object> entries = new HashMap<>();

    public void register(Class cls, Object entry) {
        entries.put(cls, entry);
    }

    public <T> T get(Class<T> cls) {
        return cls.cast(entries.get(cls));
    }
}
