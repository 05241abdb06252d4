package app.core;

// Stand-in for the protobuf runtime's step that makes sure a message class is initialized before it is used, under
// the name the ChaCha20-Poly1305 registration calls: ModuleLoader's.
public final class MessageRegistry {
    private MessageRegistry() {
    }

    public static void register(Class messageClass) {
        ModuleLoader.load(messageClass);
    }
}
