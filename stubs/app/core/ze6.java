package app.core;

// Stand-in for Compose's Snapshot under an obfuscated name: e() is its read observer. The UI runtime stand-in keeps
// no snapshots, so none is ever current (wn0.D gives null).
public abstract class ze6 {
    public abstract de2 e();
}
