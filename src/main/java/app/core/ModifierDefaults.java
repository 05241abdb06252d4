package app.core;

import app.core.gc4;

public final class ModifierDefaults {
    public static final ModifierDefaults INSTANCE = new ModifierDefaults();

    /**
     * Builds a new ScrollHolder(1.0f, true) on every call rather than a shared instance.
     */
    public static gc4 defaultModifier() {
        return new ScrollHolder(1.0f, true);
    }
}
