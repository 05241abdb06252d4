package app.core;

// Stand-in for Compose's DisposableEffect(key, effect) under the name ItemListContent calls it by.
public final class SideEffect {
    private SideEffect() {
    }

    public static void launch(Object key, UnaryAction effect, Object composer) {
        Effects.disposableEffect(key, effect, composer);
    }
}
