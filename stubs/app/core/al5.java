package app.core;

// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the shrunk name lambdas share a value by (a: the value).
public final class al5 {
    public Object a;
}
