package app.core;

// Stand-in for Firestore's Value message as ProtoMessage4 holds it (a sub-message that its schema names); its fields are in the schema string, which the code
// hides, so it holds only the array that ArrayRemoveTransform edits (a value with nothing set is the null value) and answers the runtime's requests.
public final class ProtoValue extends MessageBase {
    private static final ProtoValue DEFAULT_INSTANCE = new ProtoValue();
    ArrayValue arrayValue;
    /** A map value's fields (null unless set). */
    java.util.Map<String, Object> mapValue;
    /** A reference value's path (null unless set). */
    String path;

    static {
        MessageBase.registerDefaultInstance(ProtoValue.class, DEFAULT_INSTANCE);
    }

    public static ValueBuilder newBuilder() {
        return new ValueBuilder(DEFAULT_INSTANCE);
    }

    public boolean hasArrayValue() {
        return arrayValue != null;
    }

    public ArrayValue getArrayValue() {
        return arrayValue != null ? arrayValue : ArrayValue.getDefaultInstance();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProtoValue && java.util.Objects.equals(arrayValue, ((ProtoValue) other).arrayValue)
                && java.util.Objects.equals(path, ((ProtoValue) other).path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(arrayValue, path);
    }

    @Override
    public final Object dynamicMethod(int method, MessageBase other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoValue();
            case 4:
                return new ValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("request " + method);
        }
    }
}
