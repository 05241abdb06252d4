package app.core;

// Stand-in for the protobuf-lite EnumVerifiers that ProtoConfig's schema names; the schema string that says
// which enums they check is hidden in the code, so only the instances are held.
public final class EnumVerifiers {
    public static final EnumVerifiers LEADING_ENUM_VERIFIER = new EnumVerifiers();
    public static final EnumVerifiers TRAILING_ENUM_VERIFIER = new EnumVerifiers();
}
