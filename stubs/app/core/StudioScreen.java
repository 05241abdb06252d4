package app.core;

// Stand-in: the holder of the composition local that WindowFlags touches (for its class initialisation) when it
// builds a popup's window flags. Nothing provides the local here, so it reads its default, null.
public final class StudioScreen {
    public static final CompositionLocalKey titleLocal = new CompositionLocalKey(() -> null);

    private StudioScreen() {
    }
}
