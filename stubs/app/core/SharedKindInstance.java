package app.core;

// Stand-in for the shared helper (kind 27) that ProcessDeathStatusStore makes on its first construction and keeps;
// nothing reads more of it than that it exists. (JsonReader2 is another type.)
public final class SharedKindInstance {
    public static SharedKindInstance instance;

    public final byte kind;

    public SharedKindInstance(byte kind) {
        this.kind = kind;
    }
}
