package app.core;

// Stand-in for a protobuf-lite EnumVerifier that a message's schema names; the schema string that says which
// enum it checks is hidden in the code, so only the instance is held.
public final class VersionVerifier {
    public static final VersionVerifier INSTANCE = new VersionVerifier();
}
