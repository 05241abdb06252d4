package app.core;

// Stand-in for Compose UI's LocalConfiguration (CONTEXT) and LocalContext (RESOURCES) as Compose's resources()
// reads them: the configuration is read so that a change recomposes, the context gives the resources.
public final class ContextKeys {
    private ContextKeys() {
    }

    public static final CompositionLocalKey CONTEXT = new CompositionLocalKey(null);
    public static final CompositionLocalKey RESOURCES = AndroidLocals.localContext;
}
