package app.core;

// Stand-in for the "no value" result (kotlin.Unit's role) under the name some coroutine and composable bodies
// return; one instance, reachable as INSTANCE, instance and VALUE.
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    public static final UnitValue instance = INSTANCE;
    public static final UnitValue VALUE = INSTANCE;

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
