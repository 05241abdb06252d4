package app.core;

// Stand-in for the protobuf-lite EnumVerifier that LyricsMessage's schema names as p08.p (its kind field); the
// schema string that says which enum it checks is hidden in the code, so only the instance is held.
public final class p08 {
    public static final p08 p = new p08();
}
