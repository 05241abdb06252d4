package app.core;

// Stand-in for Compose's clipToBounds and the shared-element bounds modifier (Modifier.sharedBounds):
// the element is drawn in its own bounds; the runtime plays no shared-element transition.
public final class SharedModifiers {
    private SharedModifiers() {
    }

    public static Modifier2 clip(Modifier2 base) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("clipToBounds"));
    }

    public static Modifier2 sharedBounds(Modifier2 base, Object scope, Object key) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("sharedBounds", scope, key));
    }

    /** RowScope's Modifier.weight(1f) under the name the settings rows call: the row's text part takes the space left. */
    public static Modifier2 item() {
        return new ScrollHolder(1.0F, true);
    }
}
