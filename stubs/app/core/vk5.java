package app.core;

// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under the shrunk name the zip reader's lambdas share a flag by (a: the value).
public final class vk5 {
    public boolean a;
}
