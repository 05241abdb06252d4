package app.core;

// Stand-in for the protobuf-lite EnumVerifier that DataMessage's schema names as ke8.g0; the schema string that
// says which enum it checks is hidden in the code, so only the instance is held.
public final class ke8 {
    public static final ke8 g0 = new ke8();
}
