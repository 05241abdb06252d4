package app.core;

// Stand-in for Compose's Composer.materialize(modifier) under the name the player files call.
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier2 materialize(Composer composer, Modifier2 modifier) {
        return Modifiers.materialize((ComposerImpl) composer, modifier);
    }
}
