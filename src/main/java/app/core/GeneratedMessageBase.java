package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The base of the program's generated protobuf messages that answer the runtime's requests in
 * dynamicMethod(int) (or dispatch(int)): MessageBase under those names; a MessageReference builds on one.
 */
public abstract class GeneratedMessageBase extends MessageBase {
    public Object dynamicMethod(int method) {
        return dispatch(method);
    }

    public Object dispatch(int method) {
        throw new UnsupportedOperationException("request " + method);
    }

    @Override
    public Object dynamicMethod(int method, MessageBase other) {
        return dynamicMethod(method);
    }

    /** Reads a message of defaultInstance's class: the wire layout is in its schema string, which the code hides. */
    public static GeneratedMessageBase parsePartialFrom(GeneratedMessageBase defaultInstance, CodedInputStream input,
            EmptyMaps registry) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException("the schema of " + defaultInstance.getClass().getName() + " is hidden");
    }

    /** A new builder over this message's default instance (request 5). */
    public final Object createBuilder() {
        return dynamicMethod(5);
    }

    /** Makes sure the message class is initialized (its default instance registered) before it is used. */
    public static void ensureInitialized(Class messageClass) {
        ModuleLoader.load(messageClass);
    }
}
