package app.core;

// Stand-in for kotlin.Unit under the name the Java files use: the single "no value" result of a lambda.
public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit a = INSTANCE;

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
