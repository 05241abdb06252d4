package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the builder of Firestore's MapValue message (ValueFactory.newStruct) as the default kind of
// TaggedFunction3 fills it: named fields, in order.
public final class StructBuilder {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    public void put(String name, Object value) {
        fields.put(name, value);
    }
}
