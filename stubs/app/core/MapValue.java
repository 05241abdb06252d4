package app.core;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Firestore's ObjectValue: a document's fields by path.
public final class MapValue {
    private final HashMap<String, ProtoValue> fields;

    public MapValue(Map<String, ProtoValue> fields) {
        this.fields = new HashMap<>(fields);
    }

    /** A copy of the fields. */
    public HashMap<String, ProtoValue> copy() {
        return new HashMap<>(fields);
    }

    /** Sets each given field to its value. */
    public void setData(Map<String, ProtoValue> values) {
        fields.putAll(values);
    }

    public ProtoValue get(String path) {
        return fields.get(path);
    }

    /** The field's value, or null when the document has none. */
    public ProtoValue valueAt(FieldPathRef field) {
        return fields.get(field.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MapValue && fields.equals(((MapValue) other).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectValue{fields=" + fields + "}";
    }
}
