package app.core;

// Stand-in for the builder of Firestore's Value message (ProtoValue.newBuilder): sets the value's array.
public final class ValueBuilder extends MessageBuilder {
    public ValueBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }

    public void setArrayValue(ArrayValueBuilder array) {
        ensureMutable();
        ((ProtoValue) this.instance).arrayValue = (ArrayValue) array.build();
    }

    /** Sets the value's map (setMapValue) to the struct's fields. */
    public void add(StructBuilder struct) {
        ensureMutable();
        ((ProtoValue) this.instance).mapValue = struct.fields;
    }

    public void setPath(String path) {
        ensureMutable();
        ((ProtoValue) this.instance).path = path;
    }
}
