package app.core;

/** The app-wide values the root content provides to every screen below it. */
public final class AppLocals {
    /** The AppContainer of the running app (ErrorMessages.defaultCodec). */
    public static final CompositionLocalKey localAppContainer = ErrorMessages.defaultCodec;
    /** The same key under the name some screens read it by. */
    public static final CompositionLocalKey container = localAppContainer;

    /** Whether this start shows the intro (MainActivity's: the process's first launch, not asked to recognise or play). */
    public static final CompositionLocalKey intro = new CompositionLocalKey(() -> Boolean.FALSE);

    private AppLocals() {
    }
}
