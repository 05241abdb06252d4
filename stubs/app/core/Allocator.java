package app.core;

// Stand-in for media3's DefaultAllocator as PlayerScreenKt's load control is given it (kind 3: trimmed on reset,
// 64 KiB segments); the stand-in player reads each item whole, so it hands out no memory.
public final class Allocator {
    public final byte kind;

    public Allocator(byte kind) {
        this.kind = kind;
    }
}
