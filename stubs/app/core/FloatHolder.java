package app.core;

// Stand-in for kotlin.jvm.internal.Ref.FloatRef (a mutable float a lambda shares with its caller) under the name the files use.
public final class FloatHolder {
    public float value;
    /** The float under the name LambdaDispatcher kind 5 shares it by. */
    public float a;
}
