package app.core;

// Stand-in for kotlin.jvm.internal.Ref.IntRef (a mutable int a lambda shares with its caller) under the name the files use.
public final class FloatHolder2 {
    public int value;

    public FloatHolder2() {
    }
}
