package app.core;

/** The colour set the settings cards read (SettingsUi.PermissionGate); nothing provides another, so it is the theme's. */
public final class SheetLocals {
    public static final CompositionLocalKey LocalSheetState = new CompositionLocalKey(() -> Palette2.THEME);

    private SheetLocals() {
    }
}
