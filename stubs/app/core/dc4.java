package app.core;

// Stand-in for Compose's Modifier.Companion under its raw name: a is the empty modifier (ModifierCompanion's instance).
public interface dc4 extends Modifier2 {
    dc4 a = ModifierCompanion.a;
}
