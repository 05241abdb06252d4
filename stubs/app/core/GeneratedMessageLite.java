package app.core;

// Stand-in for protobuf-lite's GeneratedMessageLite as the messages that answer the runtime's requests in s(int)
// extend it: MessageBase under the names those messages call (o registers the default instance, m is the parser).
public abstract class GeneratedMessageLite extends MessageBase {
    public static void o(Class messageClass, MessageBase instance) {
        registerDefaultInstance(messageClass, instance);
    }

    /** The parser of a message class: it reads the wire layout in the schema string, which the code hides. */
    public static Object m(Class messageClass) {
        throw new UnsupportedOperationException("the schema of " + messageClass.getName() + " is hidden");
    }

    public abstract Object s(int method);

    @Override
    public Object dynamicMethod(int method, MessageBase other) {
        return s(method);
    }
}
