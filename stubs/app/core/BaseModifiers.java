package app.core;

// Stand-in for androidx.compose.ui.Modifier (the empty modifier companion) under the name some files read.
public final class BaseModifiers {
    public static final ModifierCompanion root = ModifierCompanion.INSTANCE;

    private BaseModifiers() {
    }
}
