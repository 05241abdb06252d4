package app.core;

// Stand-in for protobuf-lite's GeneratedMessageLite under the raw name (d79) and method names (g registers the
// default instance, i answers the runtime's requests) that some messages use: MessageBase under those names.
public abstract class d79 extends MessageBase {
    public static void g(Class messageClass, MessageBase instance) {
        registerDefaultInstance(messageClass, instance);
    }

    public abstract Object i(int method, d79 other);

    @Override
    public Object dynamicMethod(int method, MessageBase other) {
        return i(method, (d79) other);
    }
}
