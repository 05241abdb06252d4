package app.core;

// Stand-in for the Unit key of Compose's pointerInput(Unit) under the name HomeScreenKt passes it by.
public final class PointerKeys {
    public static final kotlin.Unit UNIT = kotlin.Unit.INSTANCE;

    private PointerKeys() {
    }
}
