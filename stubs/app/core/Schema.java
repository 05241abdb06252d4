package app.core;

// Stand-in for protobuf-lite's Schema: what the runtime does with one message class (merge, freeze, check).
public interface Schema {
    /** Copies every field that source has set into target. */
    void mergeFrom(Object target, Object source);

    /** Freezes the message's repeated fields. */
    void makeImmutable(Object message);

    boolean isInitialized(Object message);
}
