package app.core;

// Stand-in for Compose helpers under the names the settings file calls: rememberLauncherForActivityResult and
// Modifier.clipToBounds (kept in the chain; the UI stand-in draws nothing).
public final class ComposeExtras {
    private ComposeExtras() {
    }

    public static ResultLauncher rememberLambda(DocumentContract contract, kotlin.jvm.functions.Function1 onResult, Object composer) {
        return ActivityResults.rememberLauncher(contract, onResult, composer);
    }

    public static Modifier2 wrap(Modifier2 modifier) {
        return Modifier2.orEmpty(modifier).then(new Modifier2.Layout("clipToBounds"));
    }
}
