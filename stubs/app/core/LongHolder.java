package app.core;

// Stand-in for kotlin.jvm.internal.Ref.LongRef (a mutable long a lambda shares with its caller) under the name the files use.
public final class LongHolder {
    public long value;

    public LongHolder() {
    }

    public LongHolder(long value) {
        this.value = value;
    }
}
