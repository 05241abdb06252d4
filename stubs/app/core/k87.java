package app.core;

// Stand-in for kotlin.Unit under the obfuscated name some files use (k87.a is Unit.INSTANCE).
public final class k87 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private k87() {
    }
}
