package app.core;

// Stand-in for the protobuf runtime's step that makes sure a message class is initialized before it is used, under
// the raw name the AES-GCM-SIV registration calls (h): ModuleLoader's.
public final class v88 {
    private v88() {
    }

    public static void h(Class messageClass) {
        ModuleLoader.load(messageClass);
    }
}
