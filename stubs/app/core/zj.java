package app.core;

// Stand-in under an obfuscated name for the holder UpdateContinuation keeps across g13.w's suspension; no file
// shows its members.
public final class zj {
}
