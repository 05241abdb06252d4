package app.core;


public final class ModifierDefaults {
    public static final ModifierDefaults INSTANCE = new ModifierDefaults();
    /** The empty modifier (the companion), as SectionItems reads it. */
    public static final Modifier2 DEFAULT = ModifierCompanion.INSTANCE;

    /**
     * Builds a new ScrollHolder(1.0f, true) on every call rather than a shared instance.
     */
    public static Modifier2 defaultModifier() {
        return new ScrollHolder(1.0f, true);
    }
}
