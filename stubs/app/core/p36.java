package app.core;

// Stand-in under an obfuscated name for the lock word ComposeHelpers' tryLock and unlock guard: 0 free, -1 held.
public class p36 {
    public int c;
}
