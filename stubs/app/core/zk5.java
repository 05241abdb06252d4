package app.core;

// Stand-in for kotlin.jvm.internal.Ref.LongRef under the shrunk name the zip reader's lambdas share a number by (a: the value).
public final class zk5 {
    public long a;
}
