package app.core;

import com.google.protobuf.WireFormat;

// Stand-in for protobuf-lite's MapEntryLite metadata: the wire types of a map field's key and value, and the
// value's default.
public final class MapEntryDefaults {
    public final WireFormat.FieldType keyType;
    public final WireFormat.FieldType valueType;
    public final Object defaultValue;

    public MapEntryDefaults(WireFormat.FieldType keyType, WireFormat.FieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
