package app.core;

// Stand-in for protobuf-lite's Schema: what the runtime does with one message class (merge, freeze, check; and the
// rest of protobuf's Schema, which only UnknownFieldsSchema, the MessageSet schema, answers here).
public interface Schema {
    /** Copies every field that source has set into target (protobuf's mergeFrom(T, T)). */
    void mergeMessages(Object target, Object source);

    /** mergeMessages under the name MessageBuilder calls. */
    default void mergeFrom(Object target, Object source) {
        mergeMessages(target, source);
    }

    /** Freezes the message's repeated fields. */
    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    default LiteMessage newInstance() {
        throw new UnsupportedOperationException("newInstance");
    }

    default void writeTo(Object message, MessageWriter writer) throws java.io.IOException {
        throw new UnsupportedOperationException("writeTo");
    }

    default boolean contentEquals(LiteMessage first, LiteMessage second) {
        throw new UnsupportedOperationException("contentEquals");
    }

    default int contentHashCode(LiteMessage message) {
        throw new UnsupportedOperationException("contentHashCode");
    }

    default void mergeFromReader(Object message, FieldReader reader, EmptyMaps registry) {
        throw new UnsupportedOperationException("mergeFromReader");
    }

    default int serializedSize(LiteMessage message) {
        throw new UnsupportedOperationException("serializedSize");
    }
}
