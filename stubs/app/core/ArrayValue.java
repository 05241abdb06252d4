/*
 * Keeps a Firestore array value's elements in order, in a list that removeValues copies to a
 * mutable one before it removes anything.
 */
package app.core;

// Stand-in for Firestore's ArrayValue message (a value's array, which ArrayRemoveTransform edits): its values in order.
public final class ArrayValue extends MessageBase {
    private static final ArrayValue DEFAULT_INSTANCE = new ArrayValue();
    private ProtoList values = ObjectArrayList.EMPTY;

    static {
        MessageBase.registerDefaultInstance(ArrayValue.class, DEFAULT_INSTANCE);
    }

    public static ArrayValueBuilder newBuilder() {
        return new ArrayValueBuilder(DEFAULT_INSTANCE);
    }

    public static ArrayValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** A builder that starts from this array's values. */
    public ArrayValueBuilder toBuilder() {
        ArrayValueBuilder builder = newBuilder();
        SchemaRegistry.INSTANCE.schemaFor(ArrayValue.class).mergeFrom(builder.message, this);
        return builder;
    }

    public int getValuesCount() {
        return values.size();
    }

    public ProtoValue getValues(int index) {
        return (ProtoValue) values.get(index);
    }

    public void removeValues(int index) {
        if (!((BaseMutableList) values).mutable) {
            values = ((AbstractImmutableList) values).mutableCopyWithCapacity(values.size());
        }
        values.remove(index);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ArrayValue && values.equals(((ArrayValue) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public final Object dynamicMethod(int method, MessageBase other) {
        // Only four requests are answered here. Any other request, including the parser and
        // message-info requests that a generated protobuf message answers, throws
        // UnsupportedOperationException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ArrayValue();
            case 4:
                return new ArrayValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("request " + method);
        }
    }
}
