package app.core;

// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (a flag a lambda shares with its caller) under the name the files use.
public final class BooleanHolder {
    public boolean a;
}
