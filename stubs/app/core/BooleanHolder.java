package app.core;

// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (a mutable boolean a lambda shares with its caller) under the name the files use.
public final class BooleanHolder {
    public boolean value;
    /** The flag under the name LambdaDispatcher kind 5 shares it by. */
    public boolean a;
}
