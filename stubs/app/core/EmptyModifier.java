package app.core;

// Stand-in for the empty Modifier (the Modifier companion) under the name some files read; ModifierCompanion is it.
public interface EmptyModifier extends Modifier {
    ModifierCompanion INSTANCE = ModifierCompanion.INSTANCE;
}
