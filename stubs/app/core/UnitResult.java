package app.core;

// Stand-in for kotlin.Unit under the name some composable bodies return (INSTANCE, or VALUE): the one "no result" value.
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();
    public static final UnitResult VALUE = INSTANCE;

    private UnitResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
