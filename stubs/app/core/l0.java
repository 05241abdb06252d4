package app.core;

// Stand-in under an obfuscated name for a future's listener list as ComposeHelpers' atomic helpers swap it; d
// marks a future whose listeners have been taken to run.
public final class l0 {
    public static final l0 d = new l0();
}
