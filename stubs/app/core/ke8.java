package app.core;

// Stand-in for the protobuf-lite EnumVerifier that DataMessage's schema names as ke8.g0; the schema string that
// says which enum it checks is hidden in the code, so only the instance is held; also ComposeUiNode's node setters (D, f, E, e).
public final class ke8 {
    public static final ke8 g0 = new ke8();
    /** ComposeUiNode's setters as the raw node emitters read them: measure policy, locals, composite key hash, modifier. */
    public static final Key2 D = NodeKeys.setMeasurePolicy;
    public static final Key2 f = NodeKeys.setLocalMap;
    public static final Key2 E = NodeKeys.setKeyHash;
    public static final Key2 e = NodeKeys.setModifier;
}
