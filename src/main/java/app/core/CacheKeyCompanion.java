package app.core;

/** A page's cache id from its source and its own id (DispatchLambda2 kind 14's kept folder: "offline" and the group's key). */
public final class CacheKeyCompanion {
    private CacheKeyCompanion() {
    }

    public static String of(String source, String id) {
        return KeyCodec.encode(source, id);
    }
}
