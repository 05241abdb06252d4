package app.core;

// Stand-in for the protobuf-lite EnumVerifier that DataMessage's schema names as pt8.F; the schema string that
// says which enum it checks is hidden in the code, so only the instance is held. Compose's Composer.Empty marker
// (ContentMarker) is one too, as the node emitters declare it with this name. Kind 20 is ActiveHolder's NONE (the
// missing component's answer).
public class pt8 {
    public static final pt8 F = new pt8();
    public final byte kind;

    public pt8() {
        this((byte) 0);
    }

    public pt8(byte kind) {
        this.kind = kind;
    }
}
