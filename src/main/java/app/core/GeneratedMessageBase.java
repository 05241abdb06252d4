package app.core;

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

    /** A new builder over this message's default instance (request 5). */
    public final Object createBuilder() {
        return dynamicMethod(5);
    }
}
