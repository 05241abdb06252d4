package app.core;

// Stand-in for protobuf-lite's extension step on a message that has no extensions (UnknownFieldsSchema: the messages
// here are not extendable, so the step's cast fails).
public final class FailFast {
    private FailFast() {
    }

    public static void unsupported(Object message) {
        throw new ClassCastException(message.getClass().getName() + " has no extensions");
    }
}
