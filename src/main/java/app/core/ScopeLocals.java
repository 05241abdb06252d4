package app.core;

/** The composition local of the shared transition scope the playlist header's card joins (none is provided above the screens). */
public final class ScopeLocals {
    public static final CompositionLocalKey LOCAL_SCOPE = new CompositionLocalKey(() -> null);

    private ScopeLocals() {
    }
}
