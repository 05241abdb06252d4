package app.core;

// Stand-in for protobuf-lite's SchemaUtil.mergeUnknownFields: target gets a new store with its own unknown fields
// followed by source's (nothing changes when source has none).
public final class SchemaSupport {
    private SchemaSupport() {
    }

    public static void mergeUnknownFields(WireFieldUtil helper, Object target, Object source) {
        UnknownFieldStore other = ((MessageBase) source).unknownFields;
        if (other.count == 0) {
            return;
        }
        UnknownFieldStore own = ((MessageBase) target).unknownFields;
        UnknownFieldStore merged = new UnknownFieldStore(0, new int[own.count + other.count],
                new Object[own.count + other.count], true);
        for (int i = 0; i < own.count; i++) {
            merged.put(own.tags[i], own.values[i]);
        }
        for (int i = 0; i < other.count; i++) {
            merged.put(other.tags[i], other.values[i]);
        }
        ((MessageBase) target).unknownFields = merged;
    }
}
