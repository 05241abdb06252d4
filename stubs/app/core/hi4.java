package app.core;

// Stand-in under an obfuscated name for what a slot writer keeps per group in its bz2 map: b, the slots the group
// holds past its data start (added to a trace's data offset).
public final class hi4 {
    public final int b;

    public hi4(int b) {
        this.b = b;
    }
}
