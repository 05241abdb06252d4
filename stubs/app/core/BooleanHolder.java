package app.core;

// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (a mutable boolean a lambda shares with its caller) under the name the files use.
public final class BooleanHolder {
    public boolean value;
}
