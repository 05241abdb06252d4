package app.core;

// Stand-in for the protobuf runtime's step that makes sure a message class is initialized (its default instance
// registered) before it is used.
public final class ModuleLoader {
    private ModuleLoader() {
    }

    public static void load(Class messageClass) {
        try {
            Class.forName(messageClass.getName(), true, messageClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
