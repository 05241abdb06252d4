package app.core;

// Stand-in for the glass rendering modes (UiCapability's) under the name HomeScreenKt compares the surface style with.
public final class SelectionMode2 {
    public static final UiCapability Liquid = UiCapability.Liquid;
    public static final UiCapability Simple = UiCapability.Simple;

    private SelectionMode2() {
    }
}
