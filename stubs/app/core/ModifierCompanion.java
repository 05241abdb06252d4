/*
 * The empty modifier chains start from: then returns the other modifier, or itself when that is
 * null.
 */
package app.core;

// Stand-in for androidx.compose.ui.Modifier.Companion: the empty modifier every chain starts from.
public final class ModifierCompanion implements Modifier2, EmptyModifier, dc4 {
    public static final ModifierCompanion a = new ModifierCompanion();
    public static final ModifierCompanion INSTANCE = a;
    public static final ModifierCompanion instance = a;

    private ModifierCompanion() {
    }

    @Override
    public Modifier2 then(Modifier2 other) {
        return other == null ? this : other;
    }

    @Override
    public Object foldIn(Object initial, kotlin.jvm.functions.Function2 operation) {
        return initial;
    }

    @Override
    public boolean all(kotlin.jvm.functions.Function1 predicate) {
        return true;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
