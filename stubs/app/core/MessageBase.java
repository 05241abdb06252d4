package app.core;

import java.util.concurrent.ConcurrentHashMap;

// Stand-in for protobuf-lite's GeneratedMessageLite as the messages here extend it: a default instance
// per class, a mutable flag, and the numbered requests (1 memoized init, 2 set it, 3 message info,
// 4 new instance, 5 new builder, 6 default instance) that each message answers in dynamicMethod or dispatch.
public abstract class MessageBase extends AbstractMessageList implements GeneratedRecord, BaseMessage {
    private static final ConcurrentHashMap<Class, MessageBase> DEFAULTS = new ConcurrentHashMap<>();

    private boolean mutable = true;

    /** The fields read that the message does not know (WireFieldUtil keeps them). */
    public UnknownFieldStore unknownFields = UnknownFieldStore.DEFAULT;

    public static void registerDefaultInstance(Class messageClass, MessageBase instance) {
        instance.markImmutable();
        DEFAULTS.put(messageClass, instance);
    }

    public static void registerDefault(Class messageClass, MessageBase instance) {
        registerDefaultInstance(messageClass, instance);
    }

    public static MessageBase getDefaultInstance(Class messageClass) {
        return DEFAULTS.get(messageClass);
    }

    public final boolean isMutable() {
        return mutable;
    }

    public final void markImmutable() {
        mutable = false;
    }

    public Object dynamicMethod(int method, MessageBase other) {
        return dispatch(method, other);
    }

    public Object dispatch(int method, MessageBase other) {
        throw new UnsupportedOperationException("request " + method);
    }

    @Override
    public int computeSize(Schema schema) {
        return getSerializedSize();
    }

    @Override
    public int getSerializedSize() {
        // The wire layout of each message is in its schema string, which the code hides.
        throw new UnsupportedOperationException("the message's schema is hidden");
    }

    /** AbstractMessageLite's toByteArray (MacKeySupport): written by the hidden schema too, so it fails the same way. */
    public byte[] toByteArray() {
        throw new UnsupportedOperationException("the message's schema is hidden");
    }
}
