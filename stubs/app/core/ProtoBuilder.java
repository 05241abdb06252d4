package app.core;

// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: the message it builds, copied before a change once built.
public final class ProtoBuilder {
    public ProtoMessage instance;

    public ProtoBuilder(ProtoMessage instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        if (instance.immutable) {
            instance = instance.mutableCopy();
        }
    }

    public ProtoMessage build() {
        instance.immutable = true;
        return instance;
    }
}
